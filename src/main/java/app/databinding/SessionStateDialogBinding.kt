/*
 * Holds the session_state_dialog root and four child views given by the caller; with no inflate or
 * bind here, the constructing code does all lookups.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of layout session_state_dialog. */
class SessionStateDialogBinding(
    private val rootView: ConstraintLayout,
    val bannerWrapper: ConstraintLayout,
    val driverName: AppCompatTextView,
    val learnMoreDesc: AppCompatTextView,
    val learnMoreWrapper: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): View = rootView
}
