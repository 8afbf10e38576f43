/*
 * Holds two ints and a string fixed at construction; accept casts its target to
 * IntIntStringCallback and passes the three values to onResult in the same order, so a target of
 * any other type throws ClassCastException.
 */
package app.games.callbacks;

import app.vendor.client.core.games.multiplayer.rooms.IntIntStringCallback;

public final class IntIntStringNotifier implements GamesClient.Consumer {
    public final int firstValue;
    public final int secondValue;
    public final String label;

    public IntIntStringNotifier(int firstValue, int secondValue, String label) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label = label;
    }

    @Override
    public final void accept(Object target) {
        ((IntIntStringCallback) target).onResult(firstValue, secondValue, label);
    }
}
