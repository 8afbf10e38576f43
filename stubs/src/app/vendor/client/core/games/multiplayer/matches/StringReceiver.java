// Stand-in for the Play Games client (sign-in service): a match listener that gets an id.
package app.vendor.client.core.games.multiplayer.matches;

public interface StringReceiver {
    void receive(String value);
}
