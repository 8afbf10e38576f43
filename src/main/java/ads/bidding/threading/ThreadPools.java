package ads.bidding.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread that the bidding setup and the bid round trips run on, one after another.
 */
public class ThreadPools {
    /**
     * A single thread means tasks run in submission order and never in parallel.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
}
