package app.games.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import app.vendor.client.core.common.api.results.ResultTarget;
import app.vendor.client.core.games.data.results.DataHolderCallback;

/**
 * The client side of the Play Games callbacks: how a service answer becomes a result or reaches a listener.
 */
public final class GamesClient {
    /**
     * Holds only nested types and a helper; the private constructor keeps it from being
     * instantiated elsewhere.
     */
    private GamesClient() {
    }

    /** Callbacks that hand the service's answer to one result target. */
    public abstract static class ResultCallbackBase<T> extends GamesCallbacksStub {
        /**
         * Fixed at construction: every answer this callback receives goes into this one target.
         */
        public final ResultTarget<T> resultHolder;

        public ResultCallbackBase(ResultTarget<T> resultHolder) {
            this.resultHolder = resultHolder;
        }
    }

    /** A result that carries the service's data holder. */
    public static final class DataHolderResult implements DataHolderCallback {
        public final DataHolder dataHolder;

        public DataHolderResult(DataHolder dataHolder) {
            this.dataHolder = dataHolder;
        }
    }

    /** A result waiting to be handed to whatever consumes it. */
    public abstract static class ResultBase {
        /**
         * The object this result is handed to, fixed for the result's whole life.
         */
        public final Object target;

        public ResultBase(Object target) {
            this.target = target;
        }

        /**
         * Subclasses decide how the target reaches the consumer.
         */
        public abstract void notifyListener(Object consumer);
    }

    /** Receives a status and a value for a consumer. */
    public interface Listener {
        void deliver(Object consumer, int status, Object value);
    }

    /** Hands a stored value to the matching receiver. */
    public interface Consumer {
        void accept(Object target);
    }

    /** The holder's first row, or null when it has none. */
    public static Bundle extractValue(DataHolder holder) {
        // A null holder and an empty one both give null, so callers cannot tell them apart. Only
        // row 0 is read.
        return holder == null || holder.rows.isEmpty() ? null : holder.rows.get(0);
    }
}
