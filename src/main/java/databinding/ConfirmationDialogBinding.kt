/*
 * Gives typed access to a confirmation dialog: title, subtitle, an optional image, a close icon,
 * positive and negative buttons with their label views, and a checkbox with its container. bind
 * casts the root to ConstraintLayout and requires all ten child views, so the layout must contain
 * each one, even for a dialog that hides some of them. The buttons are ConstraintLayouts whose
 * text lives in the separate positiveBtnTV and negativeBtnTV views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout confirmation_dialog.
 */
class ConfirmationDialogBinding(
    private val rootView: ConstraintLayout,
    val checkbox: CheckBox,
    val checkboxContainer: LinearLayoutCompat,
    val closeIcon: AppCompatImageView,
    val negativeBtn: ConstraintLayout,
    val negativeBtnTV: AppCompatTextView,
    val optionalIV: AppCompatImageView,
    val positiveBtn: ConstraintLayout,
    val positiveBtnTV: AppCompatTextView,
    val subtitleTV: AppCompatTextView,
    val titleTV: AppCompatTextView
) : ViewBinding {
    /**
     * Another name for optionalIV, the view with id image; both names return the same view.
     */
    val iconIV: AppCompatImageView get() = optionalIV

    /** The "don't ask again" box, under the name the prompt callbacks read. */
    val checkBox: CheckBox get() = checkbox

    /**
     * Returns the root passed to bind.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConfirmationDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConfirmationDialogBinding {
            val view = inflater.inflate(R.layout.confirmation_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * optionalIV is bound to the id image, not to an id matching its name. The field checkbox
         * and the getter checkBox differ only in case and return the same view.
         */
        @JvmStatic
        fun bind(view: View): ConfirmationDialogBinding = ConfirmationDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.checkbox),
            view.requireView(R.id.checkboxContainer),
            view.requireView(R.id.closeIcon),
            view.requireView(R.id.negativeBtn),
            view.requireView(R.id.negativeBtnTV),
            view.requireView(R.id.image),
            view.requireView(R.id.positiveBtn),
            view.requireView(R.id.positiveBtnTV),
            view.requireView(R.id.subtitleTV),
            view.requireView(R.id.titleTV)
        )
    }
}
