/*
 * Stores event logs in one SQLite table and reads them back oldest first. start must run before
 * loadEvents, which dereferences dbHelper; later calls to start keep the first helper.
 */
package app.logging;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The event log store: table EVENT_LOGS in the telemetry database.
 */
public class SdkTelemetry {
    public static volatile DbHelper dbHelper;

    public static synchronized void start(Context context) {
        // Being synchronized, repeated or concurrent starts build one helper, and the application
        // context keeps it from holding an activity.
        if (dbHelper == null) {
            dbHelper = new DbHelper(context.getApplicationContext());
        }
    }

    /** The oldest stored events, at most limit of them. */
    public static List<EventLog> loadEvents(int limit) {
        List<EventLog> events = new ArrayList<>();
        // The cursor closes when the block ends, even on failure; with limit 2 and IDs 4, 7, 9,
        // the rows 4 and 7 come back.
        try (Cursor cursor = dbHelper.getDatabase().rawQuery(
                "SELECT ID, auction_id, exception, bidder_data FROM EVENT_LOGS ORDER BY ID LIMIT ?",
                new String[] {String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                // Unreadable bidder_data gives an empty map, not an error.
                events.add(new EventLog(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        EventLog.parseBidderData(cursor.getString(3))));
            }
        }
        return events;
    }

    public static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            super(context, "bidding_telemetry.db", null, 1);
        }

        public SQLiteDatabase getDatabase() {
            return getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE EVENT_LOGS (ID INTEGER PRIMARY KEY AUTOINCREMENT, auction_id TEXT, "
                    + "exception TEXT, bidder_data TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
