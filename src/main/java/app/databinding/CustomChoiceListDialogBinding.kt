/*
 * Wraps a custom_choice_list_dialog view and exposes its buttons, drag handle, list and status
 * views as typed fields. inflate creates the view, optionally adds it to the parent and hands it
 * to bind, which finds each child by id. The list gets two extra read-only names that return the
 * same RecyclerView, so code using any of the three names sees one list.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.DragHandleView
import databinding.requireView

/**
 * View binding of layout custom_choice_list_dialog.
 */
class CustomChoiceListDialogBinding(
    private val rootView: ConstraintLayout,
    val closeButton: AppCompatTextView,
    val confirmButton: AppCompatTextView,
    val dragHandle: DragHandleView,
    val recycler: RecyclerView,
    val statusPb: ProgressBar,
    val statusTv: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    /** The list, under the names the music and tracks dialogs read it by. */
    val recyclerView: RecyclerView get() = recycler
    val itemsRv: RecyclerView get() = recycler

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CustomChoiceListDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CustomChoiceListDialogBinding {
            // Attaching is left to the next line, so with attachToParent false the caller gets a
            // detached view that still carries the parent's layout params.
            val view = inflater.inflate(R.layout.custom_choice_list_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Seven views are passed positionally; closeButton and confirmButton, and statusTv, share
         * the type AppCompatTextView, so swapping two lookups here would still compile but bind
         * the wrong views.
         */
        @JvmStatic
        fun bind(view: View): CustomChoiceListDialogBinding = CustomChoiceListDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.closeButton),
            view.requireView(R.id.confirmButton),
            view.requireView(R.id.dragHandle),
            view.requireView(R.id.recycler),
            view.requireView(R.id.statusPb),
            view.requireView(R.id.statusTv)
        )
    }
}
