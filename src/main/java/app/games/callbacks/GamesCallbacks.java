/*
 * Gives every service callback an empty default body, so a callback class overrides only the
 * answers it expects and any other answer is dropped without effect. Parameters are grouped by
 * shape: most carry one DataHolder, others add strings, codes, bundles, Drive contents, a
 * real-time message or video capabilities. Changing a signature here changes what each
 * implementing class must match to receive that answer.
 */
package app.games.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.video.VideoCapabilities;

/**
 * The Play Games service's callbacks, one per transaction that GamesCallbacksStub hands on, with the
 * arguments in wire order. Each does nothing unless a callback class overrides it.
 */
public interface GamesCallbacks {
    default void onData5002(DataHolder data) {
    }

    default void onCodeAndString5003(int code, String text) {
    }

    default void onData5004(DataHolder data) {
    }

    /**
     * Both holders share one type, so an override that swaps their names still compiles but reads
     * each from the wrong argument.
     */
    default void onDataPair5005(DataHolder data1, DataHolder data2) {
    }

    default void onData5006(DataHolder data) {
    }

    default void onData5007(DataHolder data) {
    }

    default void onData5008(DataHolder data) {
    }

    default void onData5009(DataHolder data) {
    }

    default void onEvent5016() {
    }

    default void onData5017(DataHolder data) {
    }

    default void onData5018(DataHolder data) {
    }

    default void onData5019(DataHolder data) {
    }

    default void onCodeAndString5020(int code, String text) {
    }

    default void onData5021(DataHolder data) {
    }

    default void onData5022(DataHolder data) {
    }

    default void onData5023(DataHolder data) {
    }

    default void onData5024(DataHolder data) {
    }

    default void onData5025(DataHolder data) {
    }

    /**
     * The five string-array callbacks up to 5031 are separate methods; overriding one leaves the
     * others silent.
     */
    default void onDataWithStrings5026(DataHolder data, String[] values) {
    }

    default void onDataWithStrings5027(DataHolder data, String[] values) {
    }

    default void onDataWithStrings5028(DataHolder data, String[] values) {
    }

    default void onDataWithStrings5029(DataHolder data, String[] values) {
    }

    default void onDataWithStrings5030(DataHolder data, String[] values) {
    }

    default void onDataWithStrings5031(DataHolder data, String[] values) {
    }

    default void onRealTimeMessage(RealTimeMessage message) {
    }

    /**
     * The two codes come first, in this order; swapping them in an override compiles unnoticed.
     */
    default void onCodesAndString5033(int code1, int code2, String text) {
    }

    default void onData5037(DataHolder data) {
    }

    default void onString6001(String text) {
    }

    default void onString6002(String text) {
    }

    default void onResultReceived(DataHolder data) {
    }

    default void onCodeAndBundle8002(int code, Bundle bundle) {
    }

    default void onData8003(DataHolder data) {
    }

    default void onData8004(DataHolder data) {
    }

    default void onData8005(DataHolder data) {
    }

    default void onData8006(DataHolder data) {
    }

    default void onCodeAndString8007(int code, String text) {
    }

    default void onData8008(DataHolder data) {
    }

    default void onString8009(String text) {
    }

    default void onString8010(String text) {
    }

    default void onData10001(DataHolder data) {
    }

    default void onString10002(String text) {
    }

    default void onData10003(DataHolder data) {
    }

    default void onCodeAndBundle10005(int code, Bundle bundle) {
    }

    default void onData12001(DataHolder data) {
    }

    /**
     * Unlike the later 12017 callback, this one pairs a data holder with a single Contents.
     */
    default void onDataAndContents12004(DataHolder data, Contents contents) {
    }

    default void onData12005(DataHolder data) {
    }

    default void onData12006(DataHolder data) {
    }

    default void onData12007(DataHolder data) {
    }

    default void onData12008(DataHolder data) {
    }

    default void onData12011(DataHolder data) {
    }

    default void onCodeAndString12012(int code, String text) {
    }

    default void onData12014(DataHolder data) {
    }

    /**
     * The three Contents share one type and follow the string in this order, so keep that order
     * when naming them in an override.
     */
    default void onDataWithContents12017(DataHolder data, String text, Contents contents1, Contents contents2, Contents contents3) {
    }

    default void onData15001(DataHolder data) {
    }

    /**
     * The code comes before the capabilities object, as in the other code-led callbacks.
     */
    default void onVideoCapabilities(int code, VideoCapabilities capabilities) {
    }

    default void onCodeAndFlag19002(int code, boolean flag) {
    }

    default void onCode20019(int code) {
    }

    default void onCodeAndBundle20020(int code, Bundle bundle) {
    }
}
