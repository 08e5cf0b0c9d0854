/*
 * Posts each callback to the main looper's queue, so it runs later on the main thread, in posting
 * order.
 */
package dispatch

import android.os.Handler
import android.os.Looper
import functions.CallbackFunction

/**
 * Runs callbacks on the main thread.
 */
object CallbackDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun dispatch(callback: CallbackFunction) {
        handler.post { callback() }
    }
}
