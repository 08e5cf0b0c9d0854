/*
 * Wraps a view_deletable_text_field view and exposes its title, input and delete icon as typed
 * fields. Unlike the other bindings, the root is kept as a plain View with no cast, and children
 * are looked up with findViewById. The constructor is private, so instances come only from inflate
 * or bind.
 */
package app.databinding

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of layout view_deletable_text_field: a titled text input with a delete icon. */
class DeletableTextFieldBinding private constructor(
    private val rootView: View,
    @JvmField val fieldTitle: TextView,
    @JvmField val inputET: EditText,
    @JvmField val deleteIv: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The input, under the name the keyboard screens use. */
    val theEditText: EditText get() = inputET

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DeletableTextFieldBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DeletableTextFieldBinding {
            // The parent only shapes the layout params here; the view joins it on the next line,
            // and only when attachToParent is true and the parent is not null.
            val view = inflater.inflate(R.layout.view_deletable_text_field, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The field types come from the constructor's parameters, so findViewById is inferred as
         * TextView, EditText and ImageView in turn; the order must match the parameters.
         */
        @JvmStatic
        fun bind(view: View): DeletableTextFieldBinding = DeletableTextFieldBinding(
            view,
            view.findViewById(R.id.fieldTitle),
            view.findViewById(R.id.inputET),
            view.findViewById(R.id.deleteIv),
        )
    }
}
