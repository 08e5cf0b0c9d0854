/*
 * Binds the view_if_you_need_help layout to its single text view. The root is kept as a plain View
 * with no cast, so any root type is accepted. bind fails with an exception naming the id if the
 * text view is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.google.android.material.textview.MaterialTextView

/** Binding of layout view_if_you_need_help. */
class ViewIfYouNeedHelpBinding(
    private val rootView: View,
    @JvmField val ifYouNeedHelpText: MaterialTextView
) : ViewBinding {
    /**
     * The root is returned as a plain View because bind does not cast it.
     */
    override fun getRoot(): View = rootView

    /**
     * Both inflate overloads end in bind.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewIfYouNeedHelpBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewIfYouNeedHelpBinding {
            // Inflating detached returns the layout's root instead of the parent.
            val root = inflater.inflate(R.layout.view_if_you_need_help, parent, false)
            // With a null parent, or with attachToParent false, the root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Only the views below rootView are searched, so the text view cannot be the root itself.
         */
        @JvmStatic
        fun bind(rootView: View): ViewIfYouNeedHelpBinding {
            // A missing text view throws a NullPointerException that carries the resource name of
            // ifYouNeedHelpText.
            val ifYouNeedHelpText = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.ifYouNeedHelpText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ifYouNeedHelpText))
            // The binding is built only after the lookup succeeds.
            return ViewIfYouNeedHelpBinding(rootView, ifYouNeedHelpText)
        }
    }
}
