/*
 * Wraps the activity_help_selection screen: a toolbar, a content container, a RecyclerView of
 * items and a progress bar. inflate builds the tree and bind resolves all four children once, so
 * the screen code keeps direct references instead of repeating id searches.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout activity_help_selection.
 */
class HelpSelectionBinding(
    private val rootView: ConstraintLayout,
    val contentParentView: ConstraintLayout,
    val itemsList: RecyclerView,
    val loadingProgress: ProgressBar,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HelpSelectionBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HelpSelectionBinding {
            val view = inflater.inflate(R.layout.activity_help_selection, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments are evaluated left to right: the root cast first, then the four requireView
         * calls in constructor order, each result typed by the matching parameter.
         */
        @JvmStatic
        fun bind(view: View): HelpSelectionBinding = HelpSelectionBinding(
            view as ConstraintLayout,
            view.requireView(R.id.contentParentView),
            view.requireView(R.id.itemsList),
            view.requireView(R.id.loadingProgress),
            view.requireView(R.id.toolbar)
        )
    }
}
