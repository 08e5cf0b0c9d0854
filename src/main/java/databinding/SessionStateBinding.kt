/*
 * Binds layout section_session_state, a LinearLayoutCompat that holds one
 * SessionStateContainerView. inflate builds the tree, and bind finds that view by id and keeps it
 * beside the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.SessionStateContainerView

/** Binding of layout section_session_state. */
class SessionStateBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val sessionStateView: SessionStateContainerView
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SessionStateBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SessionStateBinding {
            val root = inflater.inflate(R.layout.section_session_state, parent, false)
            // With a null parent nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SessionStateBinding {
            // A missing session_state_view throws NullPointerException naming the id's resource
            // name. The root is cast only after the view is found, so a wrong root type surfaces
            // afterwards as ClassCastException.
            val sessionStateView = ViewBindings.findChildViewById<SessionStateContainerView>(rootView, R.id.session_state_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.session_state_view))
            return SessionStateBinding(rootView as LinearLayoutCompat, sessionStateView)
        }
    }
}
