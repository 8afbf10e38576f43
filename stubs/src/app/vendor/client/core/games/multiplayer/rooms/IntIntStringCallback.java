// Stand-in for the Play Games client (sign-in service): a room listener's status, code and id.
package app.vendor.client.core.games.multiplayer.rooms;

public interface IntIntStringCallback {
    void onResult(int status, int code, String id);
}
