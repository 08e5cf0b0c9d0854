/*
 * Stubs SQL helpers: executeSql always throws UnsupportedOperationException, and isReadOnly
 * reports false for any database, including null.
 */
package app.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

object SqlUtils {
    // Raw SQL execution is not supported
    @JvmStatic
    fun executeSql(db: SupportSQLiteDatabase?, sql: String, sqlArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isReadOnly(db: SupportSQLiteDatabase?): Boolean {
        return false
    }
}
