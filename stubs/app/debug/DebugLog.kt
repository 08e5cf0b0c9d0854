// Stand-in for the ads SDK's internal logger (Google Mobile Ads is not served).
package app.debug

import android.util.Log

object DebugLog {
    @JvmStatic
    fun warn(message: String?, throwable: Throwable?) {
        Log.w("Ads", message, throwable)
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i("Ads", message ?: "")
    }
}
