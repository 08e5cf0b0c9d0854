/*
 * Handles editor actions for two banner types, chosen by kind. Kind 0 treats the owner as a
 * DeletableTextField, forwards every action, dismisses on Done and consumes all actions. Any other
 * kind treats it as a TextSearchView, hides the keyboard on Done and consumes only Done.
 */
package app.devices.dialogs

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.banner.BaseBanner
import app.ui.motion.hideKeyboardFromView

internal class EditorActionDispatcher(private val owner: BaseBanner, private val kind: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                val o = owner as DeletableTextField
                o.userOnImeActionClick?.invoke(o, actionId)
                if (actionId == EditorInfo.IME_ACTION_DONE) o.dismiss()
                true
            }
            else -> {
                val o = owner as TextSearchView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    o.hideKeyboardFromView()
                }
                actionId == EditorInfo.IME_ACTION_DONE
            }
        }
    }
}
