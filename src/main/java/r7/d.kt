package r7

import android.widget.PopupWindow

/** Runs [listener] when [balloon]'s window closes. */
class d(private val balloon: k_2, private val listener: l_2) : PopupWindow.OnDismissListener {
    /**
     * This runs on every close of the window, whatever closed it.
     */
    override fun onDismiss() {
        listener.invoke()
    }
}
