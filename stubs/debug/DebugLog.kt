// Stand-in for the ads SDK's internal logger (not served).
package debug

import android.util.Log

object DebugLog {
    @JvmStatic
    fun error(message: String?, throwable: Throwable?) {
        Log.e("Ads", message, throwable)
    }
}
