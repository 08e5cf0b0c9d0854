/*
 * Binds layout remote_views, which holds a DiscreteScrollView, its CircleIndicator2 and a text
 * view. inflate builds the tree, and bind looks up the three children by id and wraps them with
 * the root. RemoteBinding also calls bind, on its nested block.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import me.relex.circleindicator.CircleIndicator2

/** Binding of layout remote_views. */
class RemoteViewsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val remotesRV: DiscreteScrollView,
    @JvmField val scrollIndicator: CircleIndicator2,
    @JvmField val tvQuestionMark: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RemoteViewsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RemoteViewsBinding {
            // Passing false keeps the inflated root as the return value. Asking the inflater to
            // attach would return the parent instead, and bind would cast the wrong view.
            val root = inflater.inflate(R.layout.remote_views, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RemoteViewsBinding {
            // Each lookup searches below the root. When the id is absent it throws
            // NullPointerException naming the id's full resource name, so a layout change shows
            // which view went missing.
            val remotesRV = ViewBindings.findChildViewById<DiscreteScrollView>(rootView, R.id.remotes_rv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.remotes_rv))
            val scrollIndicator = ViewBindings.findChildViewById<CircleIndicator2>(rootView, R.id.scroll_indicator)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scroll_indicator))
            val tvQuestionMark = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_question_mark)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_question_mark))
            // The root is cast only after all three children are found, so a root that is not a
            // ConstraintLayout fails last, with ClassCastException.
            return RemoteViewsBinding(rootView as ConstraintLayout, remotesRV, scrollIndicator, tvQuestionMark)
        }
    }
}
