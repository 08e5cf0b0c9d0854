/*
 * Binds layout remote. bind finds the close icon and the remote_views block under the root, then
 * builds a nested RemoteViewsBinding for that block, so one call yields the sheet's own views and
 * the scroller, indicator and text inside it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout remote: the remote picker sheet. */
class RemoteBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imageView: AppCompatImageView,
    @JvmField val remoteViews: RemoteViewsBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RemoteBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RemoteBinding {
            val root = inflater.inflate(R.layout.remote, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RemoteBinding {
            // The field named imageView holds the view with id closeIcon.
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.closeIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.closeIcon))
            val remoteViews = ViewBindings.findChildViewById<View>(rootView, R.id.remoteViews)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.remoteViews))
            // RemoteViewsBinding.bind runs its own lookups on the nested block, so a child missing
            // there throws from inside this call.
            return RemoteBinding(rootView as ConstraintLayout, imageView, RemoteViewsBinding.bind(remoteViews))
        }
    }
}
