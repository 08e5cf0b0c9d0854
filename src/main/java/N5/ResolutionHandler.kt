package N5

import android.os.Handler
import android.os.Looper

/** Hands a chosen resolution to the controller's listener on the main thread. */
class ResolutionHandler(private val controller: ResolutionController) : Handler(Looper.getMainLooper()) {
    fun deliver(resolution: Resolution) {
        // The listener is read when the post runs on the main thread, not when deliver is called.
        post { controller.listener?.applyResolution(resolution) }
    }
}
