package app.topstrip.ui2

import android.view.View
import databinding.TouchPadBinding

/**
 * Runs after the touch pad page is laid out: kind 0 shows the page (fading it in when
 * [animated]), other kinds hide it.
 */
class BindingRunnable(
    private val kind: Int,
    private val binding: TouchPadBinding,
    private val page: TouchPadListener,
    private val animated: Boolean,
) : Runnable {
    override fun run() {
        val root = binding.root
        if (kind == 0) {
            // Already shown: returns without restarting the fade.
            if (root.visibility == View.VISIBLE) return
            // Starts transparent only when it will fade in, over 250 ms.
            root.alpha = if (animated) 0f else 1f
            root.visibility = View.VISIBLE
            if (animated) root.animate().alpha(1f).setDuration(250L).start()
        } else {
            root.visibility = View.GONE
        }
    }
}
