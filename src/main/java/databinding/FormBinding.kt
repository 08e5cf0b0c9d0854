/*
 * Holds the views of an inflated form layout and exposes the three text inputs both by their own
 * names and by position: name first, then description, then e-mail. bind casts the root and fills
 * the public constructor positionally, and only the submit button may be absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout form: the feedback form with its name, description and e-mail fields.
 * The submit button is optional in the layout.
 */
class FormBinding(
    private val rootView: ConstraintLayout,
    val descriptionET: AppCompatEditText,
    val emailET: AppCompatEditText,
    val nameET: AppCompatEditText,
    val submitBt: AppCompatTextView?,
    val toolbar: Toolbar,
    val thankYouTV: AppCompatTextView
) : ViewBinding {
    /**
     * The positional aliases follow the order name, description, e-mail, not the constructor order
     * description, e-mail, name.
     */
    val firstInput: AppCompatEditText get() = nameET
    val secondInput: AppCompatEditText get() = descriptionET
    val thirdInput: AppCompatEditText get() = emailET
    val submitButton: AppCompatTextView? get() = submitBt

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FormBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FormBinding {
            val view = inflater.inflate(R.layout.form, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root cast runs first, as the first argument. The three inputs share one type, so a
         * reordered argument would compile yet swap fields. findViewById returns null when
         * submitBt is absent, and the nullable field accepts that.
         */
        @JvmStatic
        fun bind(view: View): FormBinding = FormBinding(
            view as ConstraintLayout,
            view.requireView(R.id.descriptionET),
            view.requireView(R.id.emailET),
            view.requireView(R.id.nameET),
            view.findViewById(R.id.submitBt),
            view.requireView(R.id.toolbar),
            view.requireView(R.id.thankYouTV)
        )
    }
}
