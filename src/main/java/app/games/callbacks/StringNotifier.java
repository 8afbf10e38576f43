/*
 * Stores one string; accept casts its target to StringReceiver and passes it on, throwing
 * ClassCastException otherwise.
 */
package app.games.callbacks;

import app.vendor.client.core.games.multiplayer.matches.StringReceiver;

public final class StringNotifier implements GamesClient.Consumer {
    public final String value;

    public StringNotifier(String value) {
        this.value = value;
    }

    @Override
    public final void accept(Object target) {
        ((StringReceiver) target).receive(value);
    }
}
