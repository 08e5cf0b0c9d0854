/*
 * Wraps an item_app row with an image view and a title text view under a ConstraintLayout root.
 * bind resolves both through the private find helper, which throws a NullPointerException naming
 * the missing resource, then casts the root and builds the binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout item_app: a TV app row. */
class ItemAppBinding (
    private val rootView: ConstraintLayout,
    @JvmField val iv: AppCompatImageView,
    @JvmField val title: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemAppBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAppBinding {
            val root = inflater.inflate(R.layout.item_app, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemAppBinding {
            // The ids differ from the field names: app_image_view becomes iv and apps_text_view
            // becomes title.
            val iv = find<AppCompatImageView>(view, R.id.app_image_view)
            val title = find<AppCompatTextView>(view, R.id.apps_text_view)
            return ItemAppBinding(view as ConstraintLayout, iv, title)
        }

        /**
         * T is inferred from the call site. findChildViewById searches only below view, and
         * getResourceName turns the id into its full name for the message.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
