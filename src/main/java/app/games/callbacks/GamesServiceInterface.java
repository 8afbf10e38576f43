/*
 * Declares the operations of a games service as an IInterface, so an implementation can be reached
 * through a binder. Getters hand back ints, strings, DataHolders, a Bundle or Intents directly.
 * Many other operations are void and take a GamesCallbacks instead of returning a value. Some also
 * carry an IBinder with a Bundle, Contents with a snapshot metadata change, or participant
 * results.
 */
package app.games.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public interface GamesServiceInterface extends IInterface {
    /**
     * Takes a GamesCallbacks yet also returns an int, unlike the void operations that take one;
     * the payload goes in as raw bytes alongside two string identifiers.
     */
    int sendReliableMessage(GamesCallbacks callbacks, byte[] payload, String id, String otherId);

    int getCountValue();

    String getAccountName();

    DataHolder getCurrentData();

    int getTurnCount();

    DataHolder getStatisticsData();

    int getTurnLimit();

    int getVersionCode();

    /**
     * The Intent getters from here through getQuestsIntent take plain values or whole entities
     * (PlayerEntity, RoomEntity) and return an Intent without any GamesCallbacks.
     */
    Intent getAllPlayersIntent(int value, int secondValue, boolean flag);

    Intent getRealTimeRoomIntent(int value, byte[] payload, int secondValue, String id);

    Intent getPlayerIntent(PlayerEntity player);

    Intent getRoomIntent(RoomEntity room, int value);

    Intent getGameIntent(String id, boolean flag, boolean secondFlag, int value);

    Intent getLeaderboardIntent(String id, int value, int secondValue);

    Intent getSettingsIntent();

    Intent getPlayersIntent();

    Intent getMatchIntent(int value, int secondValue, boolean flag);

    Intent getRoomsIntent(int[] values);

    Intent getPlayerSearchIntent(String id);

    Intent getLeaderboardsIntent();

    Intent getStartIntent();

    Intent getFriendsIntent();

    Intent getSnapshotIntent();

    Intent getQuestsIntent();

    void loadAutoMatch(GamesCallbacks callbacks, Bundle bundle, int value, int secondValue);

    /**
     * setTimestamp, setEventDelay, setUpdateTime, onDataChanged, notifyCompleted and reportTime
     * each take a single long and no GamesCallbacks, and return nothing.
     */
    void setTimestamp(long value);

    void loadByIds(GamesCallbacks callbacks, String[] ids);

    void loadByIdsFlagged(GamesCallbacks callbacks, String[] ids, boolean flag);

    void loadCurrentTime(GamesCallbacks callbacks, long value);

    void loadPlayerByName(GamesCallbacks callbacks, String id);

    void loadRoomsByIds(GamesCallbacks callbacks, int value, int[] values);

    void loadAllPlayers(GamesCallbacks callbacks);

    void loadPlayers(GamesCallbacks callbacks, String id, boolean flag, int value);

    /**
     * The only operation taking a GamesServiceProvider rather than a GamesCallbacks, paired with a
     * long.
     */
    void attachStatusListener(GamesServiceProvider provider, long value);

    void setInvitationsEnabled(GamesCallbacks callbacks, boolean flag);

    void loadTurnBasedMatches(GamesCallbacks callbacks, boolean flag, String[] ids);

    void loadGameCategory(GamesCallbacks callbacks, int value);

    void loadTimeSlice(GamesCallbacks callbacks, long value);

    void loadInvitations(GamesCallbacks callbacks, String id, boolean flag);

    void loadPlayerInfo(GamesCallbacks callbacks, String id);

    void loadGameDetails(GamesCallbacks callbacks, String id);

    void loadMatchData(GamesCallbacks callbacks, String id, String otherId);

    void loadFriendListing(GamesCallbacks callbacks, String id, int value, boolean flag, boolean secondFlag);

    /**
     * connectToGame and connectToRoom share one shape (callbacks, id, IBinder, Bundle);
     * joinRoomWithBinder and createRoomWithBinder add an int between the id and the binder.
     */
    void connectToGame(GamesCallbacks callbacks, String id, IBinder binder, Bundle bundle);

    void loadSnapshotPage(GamesCallbacks callbacks, String id, int value, int secondValue, int thirdValue, boolean flag);

    /**
     * Has the parameters of finishMatch minus the second string, which finishMatch takes between
     * the payload and the results.
     */
    void finishMatchNoTag(GamesCallbacks callbacks, String id, byte[] payload, ParticipantResult[] results);

    void connectToRoom(GamesCallbacks callbacks, String id, IBinder binder, Bundle bundle);

    void setRequestFlag(GamesCallbacks callbacks, boolean flag);

    /**
     * loadSnapshotsUnfiltered and loadSnapshotPage have identical parameter lists, so calling one
     * in place of the other still compiles.
     */
    void loadSnapshotsUnfiltered(GamesCallbacks callbacks, String id, int value, int secondValue, int thirdValue, boolean flag);

    void loadGameInfo(GamesCallbacks callbacks, int value, boolean flag, boolean secondFlag);

    void joinRoomWithBinder(GamesCallbacks callbacks, String id, int value, IBinder binder, Bundle bundle);

    void createRoomWithBinder(GamesCallbacks callbacks, String id, int value, IBinder binder, Bundle bundle);

    void notifyProgress(String id, int value);

    void setNotifications(GamesCallbacks callbacks, String id, boolean flag);

    void setEventDelay(long value);

    void setUpdateTime(long value);

    /**
     * unregisterCallbacks, registerRoomCallbacks and registerCallbacks each take only a
     * GamesCallbacks, so the object passed to register can later be passed to unregister.
     */
    void unregisterCallbacks(GamesCallbacks callbacks);

    void loadEventCount(GamesCallbacks callbacks, long value);

    void loadRoomById(GamesCallbacks callbacks, String id);

    void loadRoomsByNames(GamesCallbacks callbacks, String[] ids);

    void registerRoomCallbacks(GamesCallbacks callbacks);

    void registerCallbacks(GamesCallbacks callbacks);

    void loadSessionData(GamesCallbacks callbacks, String id);

    void submitScore(GamesCallbacks callbacks, String id, long value, String otherId);

    void loadTurnStatus(GamesCallbacks callbacks, long value);

    void loadLeaderboardPage(GamesCallbacks callbacks, int value, int secondValue, int thirdValue);

    void loadAchievement(GamesCallbacks callbacks, String id, String otherId);

    /**
     * Returns an int and takes no GamesCallbacks: a byte payload with one string and an array of
     * strings.
     */
    int sendMessageToPlayers(byte[] payload, String id, String[] ids);

    void onDataChanged(long value);

    void loadRequestTimestamp(GamesCallbacks callbacks, long value);

    void loadRequestById(GamesCallbacks callbacks, String id);

    void loadGame(GamesCallbacks callbacks, String id);

    void loadQuestById(GamesCallbacks callbacks, String id);

    void setAutoSignIn(GamesCallbacks callbacks, boolean flag);

    void loadProfile(GamesCallbacks callbacks, String id, String otherId, int value, int secondValue);

    /**
     * commitSnapshotWithId takes one more string after the first; both pass the metadata change
     * and the Contents together in the same call.
     */
    void commitSnapshot(GamesCallbacks callbacks, String id, SnapshotMetadataChangeEntity change, Contents contents);

    void commitSnapshotWithId(GamesCallbacks callbacks, String id, String otherId, SnapshotMetadataChangeEntity change, Contents contents);

    void loadAchievementCount(GamesCallbacks callbacks, int value);

    void setFriendsFlag(GamesCallbacks callbacks, boolean flag);

    void finishMatch(GamesCallbacks callbacks, String id, byte[] payload, String otherId, ParticipantResult[] results);

    void setShowPopups(GamesCallbacks callbacks, boolean flag);

    /**
     * Takes Contents alone, with no id and no GamesCallbacks.
     */
    void saveContents(Contents contents);

    void setSoundEnabled(GamesCallbacks callbacks, boolean flag);

    /**
     * isAuthenticated and getConnectionHint answer synchronously through their return values.
     */
    boolean isAuthenticated();

    /**
     * connectWithBinder and connectToService both take an IBinder with a Bundle; connectToService
     * adds a leading string id, and disconnect takes nothing.
     */
    void connectWithBinder(IBinder binder, Bundle bundle);

    void disconnect();

    Bundle getConnectionHint();

    /**
     * Takes its int array before the int and the flag, whereas loadRoomsByIds takes its int before
     * the array.
     */
    void loadRoomsByStatus(GamesCallbacks callbacks, int[] values, int value, boolean flag);

    /**
     * notifyCode, removeRoom, sendStatus and notifyStatus are void and take no GamesCallbacks;
     * sendStatus and notifyStatus share the (String, int) shape of notifyProgress.
     */
    void notifyCode(int value);

    void removeRoom(String id);

    void notifyCompleted(long value);

    void reportTime(long value);

    void sendStatus(String id, int value);

    int getRequestCount();

    void notifyStatus(String id, int value);

    void connectToService(String id, IBinder binder, Bundle bundle);
}
