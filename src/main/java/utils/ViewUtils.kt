package utils

import android.view.View
import app.multiplex.MultiHandler

/** Animations of the floating lists, and the remote config they read. */
object ViewUtils {
    /** The remote config handler, made on first use. */
    @JvmStatic
    var remoteConfigHolder: MultiHandler? = null

    /** Fades [view] in after [delay] ms; [onEnd] runs at the end. [mask] is unused. */
    @JvmStatic
    fun showAnimated(mask: Int, delay: Long, view: View, onEnd: Runnable?) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(delay).setDuration(200L).withEndAction { onEnd?.run() }.start()
    }

    /** Fades [view] out after [delay] ms and hides it; [onEnd] runs at the end. */
    @JvmStatic
    fun hideAnimated(view: View, delay: Long, onEnd: Runnable?, flags: Int, mask: Int) {
        view.animate().alpha(0f).setStartDelay(delay).setDuration(200L).withEndAction {
            view.visibility = View.GONE
            onEnd?.run()
        }.start()
    }

    /** Shows [text] in the text view of [balloon]'s card. */
    @JvmStatic
    fun setBalloonText(balloon: r7.k_2, text: String) {
        findText(balloon.c.c as View)?.text = text
    }

    private fun findText(view: View): android.widget.TextView? {
        if (view is android.widget.TextView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
