package viewtasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A posted step on a view. Kind 7: focus the view and open the keyboard for it.
 */
class ViewTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                view.requestFocus()
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
