/*
 * Wraps each DataHolder passed to onResultReceived in a GamesClient.DataHolderResult and sets it
 * on the inherited resultHolder; the constructor hands its ResultTarget to the base class.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;

import app.vendor.client.core.common.api.results.ResultTarget;
import app.vendor.client.core.games.data.results.DataHolderCallback;

public final class DataHolderResultCallbacks extends GamesClient.ResultCallbackBase<DataHolderCallback> {

    public DataHolderResultCallbacks(ResultTarget holder) {
        super(holder);
    }

    @Override
    public final void onResultReceived(DataHolder dataHolder) {
        resultHolder.setResult(new GamesClient.DataHolderResult(dataHolder));
    }
}
