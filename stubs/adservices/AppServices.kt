// Stand-in for the ads SDK's service registry (Google Mobile Ads is not served).
package adservices

import android.util.Log

class AppServices private constructor() {
    @JvmField
    val errorReporter = ErrorReporter()

    class ErrorReporter {
        fun zzw(throwable: Throwable, where: String) {
            Log.w("Ads", where, throwable)
        }
    }

    companion object {
        @JvmStatic
        val instance = AppServices()
    }
}
