/*
 * Holds the connection popup's views and is built directly through its public constructor, since
 * no inflate or bind is declared here.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of layout fragment_connection_popup (the connection status popup). */
class FragmentConnectionPopupBinding(
    private val rootView: ConstraintLayout,
    val actionBtn: AppCompatImageView,
    val loader: ProgressBar,
    val constraintLayout: ConstraintLayout,
    val message: AppCompatTextView
) : ViewBinding {
    /**
     * Typed as View, so a caller needing the ConstraintLayout must cast.
     */
    override fun getRoot(): View = rootView
}
