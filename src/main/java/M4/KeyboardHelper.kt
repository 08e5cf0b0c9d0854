/*
 * Hides the soft keyboard through InputMethodManager, using a window token from the activity.
 */
package M4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard. */
object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // When nothing has focus, a new View made on the activity is used.
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
