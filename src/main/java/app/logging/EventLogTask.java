/*
 * Stores one event log as a row of the EVENT_LOGS table on a background thread.
 */
package app.logging;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

public class EventLogTask extends AsyncTask {
  public EventLogTask(EventLog eventLog) {}
  
  @Override
  public Object doInBackground(Object[] params)
  {
    // Only the first element of the parameter array is stored. This cast sits outside the try
    // block, so a wrong array type or an empty array throws instead of being swallowed.
    EventLog eventLog = ((EventLog[])params)[0];
    try
    {
      ContentValues contentValues = new ContentValues();
      String auctionId = eventLog.auctionId;
      // A null or empty auction id or exception text is stored as an empty string.
      if (TextUtils.isEmpty(auctionId)) {
        auctionId = "";
      }
      contentValues.put("auction_id", auctionId);
      String exception = eventLog.exception;
      if (TextUtils.isEmpty(exception)) {
        exception = "";
      }
      contentValues.put("exception", exception);
      contentValues.put("bidder_data", eventLog.bidderJson().toString());
      SQLiteDatabase database = SdkTelemetry.dbHelper.getDatabase();
      database.insert("EVENT_LOGS", null, contentValues);
      database.close();
    }
    catch (Exception ignored)
    {
    }
    return null;
  }
}
