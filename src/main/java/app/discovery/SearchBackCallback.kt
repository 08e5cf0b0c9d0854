/*
 * Handles the back press on the search screen according to actionId: 0 defers to a check on the
 * root view, and any other value closes an open dialog layout or else finishes the activity.
 */
package app.discovery

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialog.BaseDialogLayout
import com.bravovik.remoteforsamsung.search.SearchActivityNew

class SearchBackCallback(
    val activity: SearchActivityNew,
    val actionId: Int
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (this.actionId) {
            0 -> {
                val root = this.activity.binding.root
                val activity = this.activity
                if (!com.bumptech.glide.e_2.j(activity, root)) {
                    // Disabling this callback first makes the dispatcher pass the press to the
                    // next handler instead of calling this method again; it is re-enabled
                    // afterwards.
                    this.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    this.isEnabled = true
                }
            }

            else -> {
                val view = this.activity.binding.root.findViewWithTag<View>(3035)
                if (view is BaseDialogLayout) {
                    view.dismiss()
                } else {
                    this.activity.finish()
                }
            }
        }
    }
}
