/*
 * Sends stored event logs to a configured endpoint in repeated batches. The upload job runs on a
 * single-thread executor and reads up to ten stored events. It posts them, together with the
 * tokens, as one JSON body, and deletes them from EVENT_LOGS only after a 200 reply. Every run
 * ends by posting the scheduling job to the main thread after retryDelay. That job queues the next
 * upload, so the two runnables form a loop.
 */
package app.logging;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import ads.bidding.network.http.HttpResponse;
import common.ads.util.internal.AdsUtils;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploader {
  /**
   * Being volatile makes the single lazily created instance visible to all threads once
   * getInstance's double-checked lock has set it.
   */
  public static volatile EventUploader instance;
  
  public static EventUploader getInstance()
  {
    if (instance == null) {
      synchronized (EventUploader.class)
      {
        if (instance == null) {
          instance = new EventUploader();
        }
      }
    }
    return instance;
  }
  
  /**
   * Wait in milliseconds before the next schedule. It starts at zero and takes the config's
   * success or failure delay after each post.
   */
  public int retryDelay;
  public SdkSettings config;
  
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
  
  public final Runnable uploadRunnable = new Runnable()
  {
    @Override
    public void run() {
      SQLiteDatabase db;
      List<EventLog> list = null;
      
      JSONArray jsonArray = new JSONArray();
      JSONObject body = new JSONObject();
      try
      {
        list = SdkTelemetry.loadEvents(10);
        if (list.isEmpty()) {
          // nothing to send, just schedule the next run
          mainHandler.postDelayed(scheduleRunnable, retryDelay);
          return;
        }
        for (EventLog eventLog : list)
        {
          jsonArray.put(eventLog.toJson());
        }
        
        body.put("tokens", TokenProvider.getTokens());
        body.put("events", jsonArray);
        
        // Posts to config.url with a 2000 value passed to AdsUtils.post as the timeout.
        HttpResponse httpResponse = AdsUtils.post(config.url, 2000, body.toString());
        if ((httpResponse != null) && (httpResponse.statusCode == 200))
        {
          // Only a 200 status selects the success delay and deletes the sent events; a null response
          // or any other code selects the failure delay and keeps the batch stored to be sent again.
          retryDelay = config.successDelay;
          for (EventLog eventLog : list)
          {
            String id = eventLog.id;
            try
            {
              db = SdkTelemetry.dbHelper.getDatabase();
              db.delete("EVENT_LOGS", "ID=?", new String[] { id });
            }
            catch (Throwable ignored)
            {
            }
          }
        }
        else
        {
          retryDelay = config.failureDelay;
        }
      }
      catch (Throwable ignored)
      {
      }
      mainHandler.postDelayed(scheduleRunnable, retryDelay);
    }
  };
  
  
  public final Runnable scheduleRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      // Skips queuing when an upload is already waiting, so repeated scheduling cannot pile
      // duplicate uploads onto the single worker.
      if (executor.getQueue().isEmpty()) {
        executor.execute(uploadRunnable);
      }
    }
  };
}
