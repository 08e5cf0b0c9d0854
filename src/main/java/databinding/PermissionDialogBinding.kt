/*
 * Wraps the permission_dialog tree: title, subtitle and a settings explanation text view under a
 * ConstraintLayout root. inflate builds the tree and bind resolves the three text views once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout permission_dialog.
 */
class PermissionDialogBinding(
    private val rootView: ConstraintLayout,
    val settingsExplainationTv: AppCompatTextView,
    val subtitleTv: AppCompatTextView,
    val titleTv: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PermissionDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PermissionDialogBinding {
            // Passing false keeps inflation from attaching; a non-null parent still supplies
            // layout params for the root.
            val view = inflater.inflate(R.layout.permission_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root cast is evaluated first, then requireView for settingsExplainationTv,
         * subtitleTv and titleTv in that order, each typed by its constructor parameter.
         */
        @JvmStatic
        fun bind(view: View): PermissionDialogBinding = PermissionDialogBinding(
            view as ConstraintLayout,
            view.requireView(R.id.settingsExplainationTv),
            view.requireView(R.id.subtitleTv),
            view.requireView(R.id.titleTv)
        )
    }
}
