/*
 * Binds layout activity_settings. inflate builds the tree, and bind finds its AppToolbarView and
 * RecyclerView by id, then casts the root to ConstraintLayout and returns all three together.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.AppToolbarView

/** Binding of layout activity_settings. */
class SettingsActivityBinding(
    private val rootView: ConstraintLayout,
    @JvmField val toolbar: AppToolbarView,
    @JvmField val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsActivityBinding {
            // Inflating without attaching returns the new root rather than the parent. When a
            // parent is given, the root still gets that parent's layout params.
            val root = inflater.inflate(R.layout.activity_settings, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsActivityBinding {
            // Lookups run toolbar first, then recycler_view, so when both are missing the error
            // names the toolbar.
            val toolbar = ViewBindings.findChildViewById<AppToolbarView>(rootView, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view))
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return SettingsActivityBinding(rootView as ConstraintLayout, toolbar, recyclerView)
        }
    }
}
