/*
 * Binds the list_dialog layout: a close icon, a content area, a footer and a RecyclerView under a
 * ConstraintLayout root. inflate inflates detached, attaches only on request, and hands the view
 * to bind, which casts the root and looks up the four children by ID.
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
 * View binding of layout list_dialog.
 */
class ListDialogBinding(
    private val rootView: ConstraintLayout,
    val closeIcon: AppCompatImageView,
    val contentLayout: ConstraintLayout,
    val footer: AppCompatTextView,
    val recycler: RecyclerView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ListDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListDialogBinding {
            // Detached inflation keeps the parent's layout params; the view is added only when
            // attachToParent is true and parent is non-null.
            val view = inflater.inflate(R.layout.list_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * A root other than a ConstraintLayout throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): ListDialogBinding = ListDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.closeIcon),
            view.requireView(R.id.contentLayout),
            view.requireView(R.id.footer),
            view.requireView(R.id.recycler)
        )
    }
}
