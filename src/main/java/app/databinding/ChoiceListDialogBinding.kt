/*
 * Wraps a choice_list_dialog view and exposes its close icon, list and title as typed fields.
 * Inflating always goes through bind, so a view made elsewhere with the same layout can be wrapped
 * by calling bind directly.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import databinding.requireView

/**
 * View binding of layout choice_list_dialog.
 */
class ChoiceListDialogBinding(
    private val rootView: ConstraintLayout,
    val closeIcon: AppCompatImageView,
    val recycler: RecyclerView,
    val titleTV: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ChoiceListDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChoiceListDialogBinding {
            // False with a non-null parent gives the root layout params fitted to that parent
            // without attaching it; the flag check below does the attaching.
            val view = inflater.inflate(R.layout.choice_list_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root is cast, so bind throws ClassCastException for a view whose root is not a
         * ConstraintLayout; the lookups must follow the constructor's parameter order.
         */
        @JvmStatic
        fun bind(view: View): ChoiceListDialogBinding = ChoiceListDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.closeIcon),
            view.requireView(R.id.recycler),
            view.requireView(R.id.titleTV)
        )
    }
}
