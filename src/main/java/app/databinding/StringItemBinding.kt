/*
 * Binds the string_item layout, a ConstraintLayout root holding a single label. inflate inflates
 * it detached, attaches it only when asked and parent is non-null, and then calls bind. bind casts
 * the root and looks up the label by ID.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import databinding.requireView

/**
 * View binding of layout string_item.
 */
class StringItemBinding(
    private val rootView: ConstraintLayout,
    val label: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): StringItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StringItemBinding {
            val view = inflater.inflate(R.layout.string_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * A root other than a ConstraintLayout throws ClassCastException before the label is
         * looked up.
         */
        @JvmStatic
        fun bind(view: View): StringItemBinding = StringItemBinding(
            view as ConstraintLayout,
            view.requireView(R.id.label)
        )
    }
}
