/*
 * Binds the view_torrolia layout to its close button. The constructor is private, so bindings come
 * only from the companion. Every path ends in bind, which looks up the button through the private
 * find helper. find returns the typed child or throws an exception that names the missing id.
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

/** Binding of layout view_torrolia: the feature presentation view (pages and close button). */
class ViewTorroliaBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val closeIV: AppCompatImageView,
) : ViewBinding {
    /**
     * The root was cast to ConstraintLayout in bind.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * Both inflate overloads end in bind.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewTorroliaBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewTorroliaBinding {
            // attachToRoot false makes inflate return this layout's own root.
            val root = inflater.inflate(R.layout.view_torrolia, parent, false)
            // The root is added to the parent only when attachToParent is true and parent is not
            // null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind is the only way to build a binding, because the constructor is private.
         */
        @JvmStatic
        fun bind(view: View): ViewTorroliaBinding {
            // find infers T from the variable's type, here AppCompatImageView.
            val closeIV = find<AppCompatImageView>(view, R.id.closeIV)
            // The cast comes after the lookup, so a missing closeIV is reported before a wrong
            // root type.
            return ViewTorroliaBinding(view as ConstraintLayout, closeIV)
        }

        /**
         * find searches below the given view and throws a NullPointerException that carries the
         * id's resource name when nothing matches.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
