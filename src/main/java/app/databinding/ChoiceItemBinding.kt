/*
 * Wraps a choice_item view, whose root must be a ConstraintLayout, and exposes its check icon and
 * label as typed fields. Both inflate overloads end in bind, the only place that looks the
 * children up by id; the one-argument overload has no parent, so nothing gets attached.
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
 * View binding of layout choice_item.
 */
class ChoiceItemBinding(
    private val rootView: ConstraintLayout,
    val checkedIV: AppCompatImageView,
    val label: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ChoiceItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChoiceItemBinding {
            // The parent is passed only so the inflater can build layout params for it; attaching
            // happens by hand on the next line, so false here keeps the view from being added
            // twice.
            val view = inflater.inflate(R.layout.choice_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ChoiceItemBinding = ChoiceItemBinding(
            view as ConstraintLayout,
            view.requireView(R.id.checkedIV),
            view.requireView(R.id.label)
        )
    }
}
