/*
 * Binds layout settings_item_text, a row with a title, an image and a value text. bind finds the
 * three by id, and the extra getters give the value view and the image under other names, so
 * callers can use either name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout settings_item_text. */
class SettingsListItemTextBinding(
    private val rootView: View,
    @JvmField val subtitle: AppCompatTextView,
    @JvmField val image: AppCompatImageView,
    @JvmField val title: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The value shown under the title, e.g. the chosen language. */
    val valueText: AppCompatTextView get() = subtitle
    /**
     * textView and valueText both return subtitle, which bind filled from id value_text, so all
     * three names reach one view.
     */
    val textView: AppCompatTextView get() = subtitle
    /**
     * imageView returns the same view as image, found under id image.
     */
    val imageView: AppCompatImageView get() = image

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsListItemTextBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsListItemTextBinding {
            val root = inflater.inflate(R.layout.settings_item_text, parent, false)
            // A null parent with attachToParent true leaves the row unattached but still bound.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsListItemTextBinding {
            // Lookups go value_text, image, then titleTV. The first missing one throws
            // NullPointerException with its resource name.
            val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.value_text)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.value_text))
            val image = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.image)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image))
            val title = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.titleTV)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleTV))
            return SettingsListItemTextBinding(rootView, subtitle, image, title)
        }
    }
}
