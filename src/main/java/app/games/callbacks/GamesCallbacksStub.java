/*
 * Decodes incoming callback transactions. dispatchTransaction switches on the transaction code and
 * reads that code's arguments from the parcel in the order they were written. It then either
 * forwards them to one GamesCallbacks handler or reads and drops them. Handlers receive
 * DataHolders, strings, string arrays, ints, Bundles, Contents, a RealTimeMessage or
 * VideoCapabilities. Every recognised code ends with reply.writeNoException() and true, while any
 * other code returns false. Dispatch is final, while the handlers come from the GamesCallbacks
 * contract this abstract class implements, so concrete subclasses provide them.
 */
package app.games.callbacks;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.internal.games.zzb;
import com.google.android.gms.internal.games.zzc;

public abstract class GamesCallbacksStub extends zzb implements GamesCallbacks {
    /**
     * Passes the callback interface name string to the zzb superclass constructor.
     */
    public GamesCallbacksStub() {
        super("com.google.android.gms.games.internal.IGamesCallbacks");
    }

    /**
     * Reads are positional: each case must consume the parcel in exactly the order the sender
     * wrote it, since a Parcel carries no field names and one mismatched read shifts every later
     * one. Java evaluates call arguments left to right, which keeps the reads inside a single
     * handler call in parameter order.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Some transactions only consume their arguments and are not forwarded.
        switch (code) {
            // 5001 reads an int and a string and drops both; the reply still gets writeNoException
            // below, so the sender sees the call complete normally.
            case 5001:
                parcel.readInt();
                parcel.readString();
                break;
            case 5002:
                // Cases like this one read a single DataHolder with zzc.zza and DataHolder.CREATOR
                // and hand it straight to the matching handler, which receives whatever that read
                // returns.
                onData5002(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5003:
                // An int and then a string; 5020, 8007 and 12012 use the same layout with other
                // handlers.
                onCodeAndString5003(parcel.readInt(), parcel.readString());
                break;
            case 5004:
                onData5004(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5005:
                // Two DataHolders in a row: the first one written becomes the first argument, so
                // swapping the handler's parameters would swap the holders.
                onDataPair5005(zzc.zza(parcel, DataHolder.CREATOR), zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5006:
                onData5006(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5007:
                onData5007(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5008:
                onData5008(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5009:
                onData5009(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5010:
                // 5010 and 5011 read a DataHolder only to drop it; the same holds for the other
                // bare zzc.zza reads below, such as 5035, 9001 and 20001 to 20009.
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 5011:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 5016:
                // 5016 carries no arguments, so nothing is read from the parcel before the handler
                // runs.
                onEvent5016();
                break;
            case 5017:
                onData5017(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5018:
                onData5018(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5019:
                onData5019(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5020:
                onCodeAndString5020(parcel.readInt(), parcel.readString());
                break;
            case 5021:
                onData5021(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5022:
                onData5022(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5023:
                onData5023(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5024:
                onData5024(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5025:
                onData5025(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5026:
                // 5026 to 5031 read a DataHolder and then a string array built by
                // createStringArray, in that order.
                onDataWithStrings5026(zzc.zza(parcel, DataHolder.CREATOR), parcel.createStringArray());
                break;
            case 5027:
                onDataWithStrings5027(zzc.zza(parcel, DataHolder.CREATOR), parcel.createStringArray());
                break;
            case 5028:
                onDataWithStrings5028(zzc.zza(parcel, DataHolder.CREATOR), parcel.createStringArray());
                break;
            case 5029:
                onDataWithStrings5029(zzc.zza(parcel, DataHolder.CREATOR), parcel.createStringArray());
                break;
            case 5030:
                onDataWithStrings5030(zzc.zza(parcel, DataHolder.CREATOR), parcel.createStringArray());
                break;
            case 5031:
                onDataWithStrings5031(zzc.zza(parcel, DataHolder.CREATOR), parcel.createStringArray());
                break;
            case 5032:
                // The only case that reads a RealTimeMessage, through its own CREATOR.
                onRealTimeMessage(zzc.zza(parcel, RealTimeMessage.CREATOR));
                break;
            case 5033:
                // Two ints then a string: the first readInt fills the first int parameter, the
                // second readInt the second.
                onCodesAndString5033(parcel.readInt(), parcel.readInt(), parcel.readString());
                break;
            case 5034:
                parcel.readInt();
                parcel.readString();
                // 5034 reads an int, a string and a value through zzc.zza(parcel) with no creator,
                // and drops all three.
                zzc.zza(parcel);
                break;
            case 5035:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 5036:
                parcel.readInt();
                // 5036 and several later codes (5040, 13002, 17002, 19008 to 19010, 23001) read a
                // single int and drop it.
                break;
            case 5037:
                onData5037(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 5038:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 5039:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 5040:
                parcel.readInt();
                break;
            case 6001:
                // 6001 and 6002, like 8009, 8010 and 10002, pass a single string to their handler.
                onString6001(parcel.readString());
                break;
            case 6002:
                onString6002(parcel.readString());
                break;
            case 8001:
                // 8001 forwards to onResultReceived(DataHolder), the same name and parameter type
                // that DataHolderResultCallbacks overrides to wrap the holder as its result.
                onResultReceived(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 8002:
                // An int followed by a Bundle read through Bundle.CREATOR; 10005 and 20020 share
                // this layout.
                onCodeAndBundle8002(parcel.readInt(), zzc.zza(parcel, Bundle.CREATOR));
                break;
            case 8003:
                onData8003(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 8004:
                onData8004(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 8005:
                onData8005(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 8006:
                onData8006(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 8007:
                onCodeAndString8007(parcel.readInt(), parcel.readString());
                break;
            case 8008:
                onData8008(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 8009:
                onString8009(parcel.readString());
                break;
            case 8010:
                onString8010(parcel.readString());
                break;
            case 9001:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 10001:
                onData10001(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 10002:
                onString10002(parcel.readString());
                break;
            case 10003:
                onData10003(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 10004:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 10005:
                onCodeAndBundle10005(parcel.readInt(), zzc.zza(parcel, Bundle.CREATOR));
                break;
            case 10006:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 11001:
                parcel.readInt();
                // 11001 and 12015 read an int and a Bundle and drop both.
                zzc.zza(parcel, Bundle.CREATOR);
                break;
            case 12001:
                onData12001(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 12004:
                // A DataHolder followed by a Contents, each read through its own CREATOR.
                onDataAndContents12004(zzc.zza(parcel, DataHolder.CREATOR), zzc.zza(parcel, Contents.CREATOR));
                break;
            case 12005:
                onData12005(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 12006:
                onData12006(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 12007:
                onData12007(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 12008:
                onData12008(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 12011:
                onData12011(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 12012:
                onCodeAndString12012(parcel.readInt(), parcel.readString());
                break;
            case 12014:
                onData12014(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 12015:
                parcel.readInt();
                zzc.zza(parcel, Bundle.CREATOR);
                break;
            case 12016:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 12017:
                // Five reads in a fixed order: a DataHolder, a string, then three Contents, which
                // reach the handler in the order they were written.
                onDataWithContents12017(zzc.zza(parcel, DataHolder.CREATOR), parcel.readString(), zzc.zza(parcel, Contents.CREATOR), zzc.zza(parcel, Contents.CREATOR), zzc.zza(parcel, Contents.CREATOR));
                break;
            case 13001:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 13002:
                parcel.readInt();
                break;
            case 14001:
                // 14001 reads a whole typed array of DataHolders with createTypedArray rather than
                // one holder, and drops it.
                parcel.createTypedArray(DataHolder.CREATOR);
                break;
            case 15001:
                onData15001(zzc.zza(parcel, DataHolder.CREATOR));
                break;
            case 17002:
                parcel.readInt();
                break;
            case 19001:
                // An int and then a VideoCapabilities read through its CREATOR.
                onVideoCapabilities(parcel.readInt(), zzc.zza(parcel, VideoCapabilities.CREATOR));
                break;
            case 19002:
                // An int and then a value from zzc.zza(parcel) without a creator, passed together
                // to the handler.
                onCodeAndFlag19002(parcel.readInt(), zzc.zza(parcel));
                break;
            case 19008:
                parcel.readInt();
                break;
            case 19009:
                parcel.readInt();
                break;
            case 19010:
                parcel.readInt();
                break;
            case 20001:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20002:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20003:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20004:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20005:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20006:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20007:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20008:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20009:
                zzc.zza(parcel, DataHolder.CREATOR);
                break;
            case 20012:
                // 20012 reads a Status and drops it; it is the only case that uses Status.CREATOR.
                zzc.zza(parcel, Status.CREATOR);
                break;
            case 20019:
                // A single int passed to the handler.
                onCode20019(parcel.readInt());
                break;
            case 20020:
                onCodeAndBundle20020(parcel.readInt(), zzc.zza(parcel, Bundle.CREATOR));
                break;
            case 23001:
                parcel.readInt();
                break;
            default:
                // Unknown codes return false and leave reply untouched, skipping the
                // writeNoException below.
                return false;
        }
        // Shared tail for every recognised code, forwarding or not: marks the reply as
        // exception-free before reporting the transaction handled.
        reply.writeNoException();
        return true;
    }
}
