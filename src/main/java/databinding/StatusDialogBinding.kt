/*
 * Wraps layout status_dialog. inflate builds the dialog tree, and bind casts its root to
 * ConstraintLayout and then fetches seven children through requireView. These are a button row, an
 * error text, two status texts, a CircularProgressBar, an inner ConstraintLayout frame and a
 * ViewFlipper.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * View binding of layout status_dialog.
 */
class StatusDialogBinding(
    private val rootView: ConstraintLayout,
    val buttonLayout: LinearLayoutCompat,
    val errorMessageTv: AppCompatTextView,
    val frame: ConstraintLayout,
    val progressRing: CircularProgressBar,
    val statusSubtitleTv: AppCompatTextView,
    val statusTv: AppCompatTextView,
    val viewFlipper: ViewFlipper
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): StatusDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StatusDialogBinding {
            // The dialog is inflated unattached so that its own root, not the parent, is returned
            // to bind. A parent, if given, still sets its layout params.
            val view = inflater.inflate(R.layout.status_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): StatusDialogBinding = StatusDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.buttonLayout),
            view.requireView(R.id.errorMessageTv),
            view.requireView(R.id.frame),
            view.requireView(R.id.progressRing),
            view.requireView(R.id.statusSubtitleTv),
            view.requireView(R.id.statusTv),
            view.requireView(R.id.viewFlipper)
        )
    }
}
