// Stand-in for the data-transport event store (Google datatransport internal under this name, not served).
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

public class EventDatabaseStore {
    public static class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }

    public static class Config {
        public long cleanUpAgeMs;
    }

    public final Clock clock = new Clock();
    public final Config config = new Config();

    /**
     * This stub always throws, unlike the data-transport event store, which opens and returns its
     * SQLite database.
     */
    public SQLiteDatabase database() {
        throw new IllegalStateException("No event store in this build.");
    }

    public void recordDropped(int count, DropReason reason, String logSource) {}

    @SuppressWarnings("unchecked")
    public static Object withCursor(Cursor cursor, CursorFunction<?, ?> function) {
        try {
            return ((CursorFunction<Cursor, Object>) function).apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
