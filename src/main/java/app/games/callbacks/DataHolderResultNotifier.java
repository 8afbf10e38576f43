/*
 * Pairs a GamesClient.Listener with a DataHolder. notifyListener passes listener.deliver three
 * things: the given consumer, a field read from the holder, and the value GamesClient.extractValue
 * derives from the holder. The base class is constructed with null.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderResultNotifier extends GamesClient.ResultBase {
    public final GamesClient.Listener listener;
    public final DataHolder holder;

    public DataHolderResultNotifier(GamesClient.Listener listener, DataHolder holder) {
        super(null);
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void notifyListener(Object consumer) {
        listener.deliver(consumer, holder.f, GamesClient.extractValue(this.holder));
    }
}
