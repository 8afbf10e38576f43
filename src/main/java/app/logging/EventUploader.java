package app.logging;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import ads.bidding.network.http.HttpResponse;
import common.ads.util.internal.AdsUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploader {
  public static volatile EventUploader instance;
  
  /**
   * Double-checked lazy init; the volatile field keeps other threads from seeing a partly built
   * instance.
   */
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
  
  public int retryDelay;
  public SdkSettings config;
  
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * One worker thread, so uploads run one at a time.
   */
  public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
  
  public final Runnable uploadRunnable = new Runnable()
  {
    @Override
    public void run() {
      SQLiteDatabase db;
      List list = null;
      
      JSONArray jsonArray = new JSONArray();
      JSONObject localJSONObject = new JSONObject();
      try
      {
        // Sends at most 10 stored events per run.
        list = SdkTelemetry.loadEvents(10);
        if (list.isEmpty()) {
          // nothing to send, just schedule the next run
          mainHandler.postDelayed(scheduleRunnable, retryDelay);
          return;
        }
        Iterator iterator = list.iterator();
        do
        {
          if (!iterator.hasNext())
            break;
          EventLog eventLog = (EventLog)iterator.next();
          jsonArray.put(eventLog.toJson());
        }
        while (true);
        
        localJSONObject.put("tokens", TokenProvider.getTokens());
        localJSONObject.put("events", jsonArray);
        
        // Posts to config.url with a 2000 value passed to AdsUtils.post as the timeout.
        HttpResponse httpResponse = AdsUtils.post(config.url, 2000, localJSONObject.toString());
        if ((httpResponse != null) && (httpResponse.statusCode == 200))
        {
          // Only a 200 status selects the success delay and deletes the sent events; a null response
          // or any other code selects the failure delay and keeps the batch stored to be sent again.
          retryDelay = config.successDelay;
          Iterator it = list.iterator();
          while (it.hasNext())
          {
            EventLog eventLog = (EventLog)it.next();
            String id = eventLog.id;
            try
            {
              db = SdkTelemetry.dbHelper.getDatabase();
              // A failure deleting one row is swallowed and the loop moves on to the next id.
              db.delete("EVENT_LOGS", "ID=?", new String[] { id });
            }
            catch (Throwable tt)
            {
              if (LogSwitch.isEnabled())
              {
              }
            }
          }
        }
        else
        {
          retryDelay = config.failureDelay;
        }
      }
      catch (Throwable ttt)
      {
        if (LogSwitch.isEnabled())
        {
        }
        
      }
      // Every path, including exceptions, schedules the next run, so the loop keeps going.
      mainHandler.postDelayed(scheduleRunnable, retryDelay);
    }
  };
  
  
  public final Runnable scheduleRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      // Skips queueing when an upload is already waiting, so runs never pile up.
      if (executor.getQueue().isEmpty()) {
        executor.execute(uploadRunnable);
      }
    }
  };
}
