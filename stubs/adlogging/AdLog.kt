// Stand-in for the ads SDK's internal logger (Google Mobile Ads is not served).
package adlogging

import android.util.Log

object AdLog {
    @JvmStatic
    fun error(message: String?, throwable: Throwable?) {
        Log.e("Ads", message, throwable)
    }
}
