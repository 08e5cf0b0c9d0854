/*
 * Hides an activity's soft keyboard through the input method service.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Hides the on-screen keyboard of [activity]. */
fun hideKeyboard(activity: Activity) {
    // Without a focused view the decor view's token is used; with neither, nothing is hidden.
    val view = activity.currentFocus ?: activity.window?.decorView ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
