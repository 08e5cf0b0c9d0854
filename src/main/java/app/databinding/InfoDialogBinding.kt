/*
 * Binds the info_dialog layout. Its companion either inflates the layout or takes an existing
 * root, then looks up the button, its label, the image and the two text views by ID and passes
 * them to the constructor. Inflation always happens detached, and the view is attached afterwards
 * only on request. Because of that, bind is the single place where child lookups happen.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import databinding.requireView

/**
 * View binding of layout info_dialog.
 */
class InfoDialogBinding(
    private val rootView: ConstraintLayout,
    val buttonLayout: ConstraintLayout,
    val buttonText: AppCompatTextView,
    val optionalIV: AppCompatImageView,
    val subtitleTv: AppCompatTextView,
    val titleTV: AppCompatTextView
) : ViewBinding {
    /**
     * btn and btnTV are extra names for buttonLayout and buttonText, read through on each access.
     */
    val btn: ConstraintLayout get() = buttonLayout
    val btnTV: AppCompatTextView get() = buttonText

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InfoDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InfoDialogBinding {
            // Inflated with attachToParent false so the parent's layout params apply but the view
            // is not yet added; it is added in the next step only when asked and parent is
            // non-null.
            val view = inflater.inflate(R.layout.info_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root is cast, so a root that is not a ConstraintLayout throws ClassCastException;
         * optionalIV comes from R.id.image.
         */
        @JvmStatic
        fun bind(view: View): InfoDialogBinding = InfoDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.btn),
            view.requireView(R.id.btnTV),
            view.requireView(R.id.image),
            view.requireView(R.id.subtitleTv),
            view.requireView(R.id.titleTV)
        )
    }
}
