// Stand-in for androidx.room.QueryInterceptorDatabase, which room-runtime keeps internal (its query-log lambdas cannot be reached).
package room

abstract class QueryInterceptorDatabase {
    companion object {
        @JvmStatic
        fun F(database: QueryInterceptorDatabase, sql: String, args: Array<Any>) {
        }

        @JvmStatic
        fun c(database: QueryInterceptorDatabase, sql: String, args: ArrayList<Any>) {
        }
    }
}
