/*
 * Exercises the Binder stubs for the games callbacks interface by writing raw Parcels and calling
 * transact, the way the remote service would. `send` writes the interface token and then the
 * arguments, and reads the reply's exception only for a transaction that was handled. `recorder`
 * overrides four callbacks and appends what each one receives to `received`. The tests can
 * therefore check which transaction code reaches which method, and whether the arguments were read
 * in wire order. The last test covers the notifier helpers and GamesClient.extractValue.
 */
package app.games.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.video.VideoCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vendor.client.core.games.multiplayer.matches.StringReceiver;
import app.vendor.client.core.games.multiplayer.rooms.IntIntStringCallback;
import app.vendor.client.core.games.quests.QuestReceiver;

@RunWith(RobolectricTestRunner.class)
public class GamesCallbacksTest {
    /**
     * The stub checks this descriptor on every transaction; any other token throws
     * SecurityException.
     */
    private static final String TOKEN = "com.google.android.gms.games.internal.IGamesCallbacks";
    private final List<Object> received = new ArrayList<>();

    /**
     * Builds a DataHolder with one row whose "v" entry is `value`, so each callback can show which
     * holder it received.
     */
    private static DataHolder holder(int status, String value) {
        Bundle row = new Bundle();
        row.putString("v", value);
        return new DataHolder(status, Collections.singletonList(row));
    }

    private static void write(Parcel parcel, DataHolder holder) {
        // The 1 marks a non-null Parcelable argument, following the usual AIDL convention that
        // puts a presence flag before the object.
        parcel.writeInt(1);
        holder.writeToParcel(parcel, 0);
    }

    /** Plays the service: sends a transaction with the interface token and the arguments that fill writes. */
    private static boolean send(GamesCallbacksStub callbacks, int code, String token, java.util.function.Consumer<Parcel> fill)
            throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        fill.accept(data);
        boolean handled = callbacks.transact(code, data, reply, 0);
        // The reply is rewound before it is read. readException rethrows anything the stub wrote
        // there, and it is skipped for unhandled codes because their reply stays empty.
        reply.setDataPosition(0);
        if (handled) {
            reply.readException();
        }
        return handled;
    }

    private final GamesCallbacksStub recorder = new GamesCallbacksStub() {
        @Override
        public void onCodeAndString5003(int code, String text) {
            received.add(code + " " + text);
        }

        @Override
        public void onDataPair5005(DataHolder data1, DataHolder data2) {
            received.add(data1.rows.get(0).getString("v") + data2.rows.get(0).getString("v"));
        }

        @Override
        public void onDataWithStrings5026(DataHolder data, String[] values) {
            // A null string array is printed as "null", so the test can tell it apart from an
            // empty array.
            received.add(data.f + " " + (values == null ? "null" : String.join(",", values)));
        }

        @Override
        public void onVideoCapabilities(int code, VideoCapabilities capabilities) {
            received.add(code + " " + capabilities.supportedModes[1]);
        }
    };

    @Test
    public void aResultHolderSetsADataHolderResultOnItsTarget() throws Exception {
        // Code 8001 wraps the holder in a DataHolderResult and hands that result to the lambda
        // given to the constructor.
        DataHolderResultCallbacks callbacks = new DataHolderResultCallbacks(result -> received.add(result));
        assertTrue(send(callbacks, 8001, TOKEN, p -> write(p, holder(0, "row"))));
        GamesClient.DataHolderResult result = (GamesClient.DataHolderResult) received.get(0);
        assertEquals("row", result.dataHolder.rows.get(0).getString("v"));
    }

    @Test
    public void transactionsReachTheirCallbacksInWireOrder() throws Exception {
        assertTrue(send(recorder, 5003, TOKEN, p -> {
            p.writeInt(7);
            p.writeString("seven");
        }));
        assertTrue(send(recorder, 5005, TOKEN, p -> {
            write(p, holder(0, "first"));
            write(p, holder(0, "second"));
        }));
        assertTrue(send(recorder, 5026, TOKEN, p -> {
            write(p, holder(4, "x"));
            p.writeStringArray(new String[] {"a", "b"});
        }));
        assertTrue(send(recorder, 5026, TOKEN, p -> {
            write(p, holder(5, "x"));
            p.writeStringArray(null);
        }));
        // Code 19001 reads the int 2, then the presence flag 1, then the VideoCapabilities. Its
        // second mode is true, which gives "2 true".
        assertTrue(send(recorder, 19001, TOKEN, p -> {
            p.writeInt(2);
            p.writeInt(1);
            new VideoCapabilities(new boolean[] {false, true}).writeToParcel(p, 0);
        }));
        // Code 5034 is accepted, since transact returns true, but it adds nothing to `received`.
        assertTrue(send(recorder, 5034, TOKEN, p -> {
            p.writeInt(1);
            p.writeString("dropped");
            p.writeInt(1);
        }));
        // An unknown code is not handled: transact returns false and the reply is never read.
        assertFalse(send(recorder, 4242, TOKEN, p -> { }));
        // Each handled transaction with a recording override added one entry, in the order it was
        // sent.
        assertEquals("[7 seven, firstsecond, 4 a,b, 5 null, 2 true]", received.toString());
        try {
            send(recorder, 5003, "some.other.Interface", p -> { });
            fail("a wrong interface token must be refused");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void notifiersHandTheirValuesToTheirReceivers() {
        new IntIntStringNotifier(1, 2, "room").accept((IntIntStringCallback) (a, b, id) -> received.add(a + "," + b + id));
        new StringNotifier("match").accept((StringReceiver) received::add);
        Quest quest = new Quest();
        new QuestNotifier(quest).accept((QuestReceiver) received::add);
        // The notifier hands the consumer, the holder's status 3 and the first row's bundle to the
        // lambda, which gives "who 3 top".
        new DataHolderResultNotifier((consumer, status, value) -> received.add(consumer + " " + status + " "
                + ((Bundle) value).getString("v")), holder(3, "top")).notifyListener("who");
        assertEquals("1,2room", received.get(0));
        assertEquals("match", received.get(1));
        assertSame(quest, received.get(2));
        assertEquals("who 3 top", received.get(3));
        // A holder with no rows yields null instead of throwing.
        assertNull(GamesClient.extractValue(new DataHolder(0, new ArrayList<Bundle>())));
    }
}
