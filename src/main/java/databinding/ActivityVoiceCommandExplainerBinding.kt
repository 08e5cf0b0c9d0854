/*
 * Gives typed access to the voice command explainer screen: a toolbar container, the app toolbar
 * inside it and the list that holds the command versions. bind checks each view in turn with
 * ViewBindings.findChildViewById and throws a NullPointerException naming the first missing id.
 * Only after that does it cast the root to ConstraintLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.AppToolbarView

/** Binding of layout activity_voice_command_explainer. */
class ActivityVoiceCommandExplainerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val toolbarContainer: LinearLayoutCompat,
    @JvmField val switchView: AppToolbarView,
    @JvmField val content: LinearLayoutCompat
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given to bind, which is a different view from content.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The list the voice-command versions are added to. */
    val versionsContainer: LinearLayoutCompat get() = content

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityVoiceCommandExplainerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityVoiceCommandExplainerBinding {
            val root = inflater.inflate(R.layout.activity_voice_command_explainer, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityVoiceCommandExplainerBinding {
            // findChildViewById searches only the root's children and their subtrees, never the
            // root itself. It returns null when the root is not a ViewGroup, which here ends in
            // the exception below.
            val toolbarContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.toolbar_container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar_container))
            val switchView = ViewBindings.findChildViewById<AppToolbarView>(rootView, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
            // content is the view with id root, found among the descendants; it is distinct from
            // rootView even though the id reads as root.
            val content = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.root)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.root))
            // The cast comes after all three lookups, so a layout with both a wrong root type and
            // a missing view reports the missing view first.
            return ActivityVoiceCommandExplainerBinding(rootView as ConstraintLayout, toolbarContainer, switchView, content)
        }
    }
}
