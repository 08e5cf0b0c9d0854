// Stand-in for an obfuscated SupportSQLite query cursor factory (library internals; declared only so the merged classes compile).
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class a implements SQLiteDatabase.CursorFactory {
    public a(Object[] args, int kind) {
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Ignores the args; the real SupportSQLite factory binds them to the query before making
        // the cursor.
        return new SQLiteCursor(driver, editTable, query);
    }
}
