package utils

import android.view.View

/**
 * View fades and log tags shared by several screens.
 */
object SharedUtils {
    /**
     * Fades [view] in after [delay] ms, then runs [endAction]; [mask] marks the arguments the
     * caller left at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun fadeIn(mask: Int, delay: Long, view: View, endAction: Runnable?) {
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(delay).setDuration(300L).withEndAction { endAction?.run() }.start()
    }

    /**
     * Fades [view] out after [delay] ms and hides it, then runs [endAction]; [unused] and [mask]
     * are the caller's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun fadeOut(view: View, delay: Long, endAction: Runnable?, unused: Int, mask: Int) {
        view.animate().alpha(0f).setStartDelay(delay).setDuration(300L).withEndAction {
            view.visibility = View.INVISIBLE
            endAction?.run()
        }.start()
    }

    /** The log tag for [name]. */
    @JvmStatic
    fun logTag(name: String): String = name
}
