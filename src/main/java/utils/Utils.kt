package utils

import android.view.View
import app.ads2.MainActivity

/** Small helpers of the main screen. */
object Utils {
    /** The address of the TV the app talks to, while it is known. */
    @JvmStatic
    var deviceAddress: String? = null

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }

    /** Fades [view] in after [delay] ms; [onEnd] runs at the end. [mask] is unused. */
    @JvmStatic
    fun fadeIn(mask: Int, delay: Long, view: View, onEnd: Runnable?) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(delay).setDuration(250L).withEndAction { onEnd?.run() }.start()
    }

    /** Adds [item] to the list kept under [type] in [map]. */
    @JvmStatic
    fun putItem(map: HashMap<*, *>, type: Any?, item: Any?) {
        @Suppress("UNCHECKED_CAST")
        val lists = map as HashMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        (lists.getOrPut(type) { ArrayList<Any?>() } as ArrayList<Any?>).add(item)
    }

    /** The annotations of [owner], read lazily in [context] (kotlin-reflect's Java resolution). */
    @JvmStatic
    fun resolveAnnotations(context: Any?, owner: Any?): Any = lazyjava.LazyAnnotations().also { it.context = context }

    /** The dialog on top of the main screen. */
    @JvmStatic
    fun overlayController(): OverlayController = OverlayController

    object OverlayController {
        val isShowing: Boolean
            get() = MainActivity.instance?.let { MainActivity.findTopDialog(it) } != null

        fun hide(animated: Boolean) {
            MainActivity.instance?.let { MainActivity.findTopDialog(it) }?.dismiss(animated)
        }
    }
}
