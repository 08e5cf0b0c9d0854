/*
 * Binds the view_session_state_container layout to its radio group and its two radio buttons. bind
 * looks up all three views below the root in a fixed order and throws at the first one missing. No
 * binding is built until every lookup succeeds. The root is stored uncast as a View.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout view_session_state_container. */
class ViewSessionStateContainerBinding(
    private val rootView: View,
    @JvmField val irButton: AppCompatRadioButton,
    @JvmField val smartButton: AppCompatRadioButton,
    @JvmField val switchContainer: RadioGroup
) : ViewBinding {
    /**
     * The root is returned uncast, as bind received it.
     */
    override fun getRoot(): View = rootView

    /**
     * Both inflate overloads end in bind.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewSessionStateContainerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewSessionStateContainerBinding {
            // attachToRoot false makes inflate return this layout's root, not the parent.
            val root = inflater.inflate(R.layout.view_session_state_container, parent, false)
            // Adding by hand only when asked lets the caller choose when the view joins the
            // hierarchy.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The three lookups run in order: ir_button, smart_button, switch_container. The first
         * missing view is the one reported.
         */
        @JvmStatic
        fun bind(rootView: View): ViewSessionStateContainerBinding {
            // The search covers the views below rootView and not rootView itself.
            val irButton = ViewBindings.findChildViewById<AppCompatRadioButton>(rootView, R.id.ir_button)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ir_button))
            // The exception names the missing resource by its entry name, taken from the root's
            // resources.
            val smartButton = ViewBindings.findChildViewById<AppCompatRadioButton>(rootView, R.id.smart_button)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.smart_button))
            // The group is looked up by its own id, separately from the buttons inside it.
            val switchContainer = ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.switch_container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.switch_container))
            // All three views are non-null at this point.
            return ViewSessionStateContainerBinding(rootView, irButton, smartButton, switchContainer)
        }
    }
}
