package app.remote.core

import android.database.Cursor

/** Reads one row of a query. */
fun interface CursorConsumer {
    fun accept(cursor: Cursor)
}
