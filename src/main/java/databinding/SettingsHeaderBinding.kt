/*
 * Binds layout settings_header, which holds one title text view. inflate builds it, and bind finds
 * the text view by id titleTV.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout settings_header. */
class SettingsHeaderBinding(
    private val rootView: View,
    @JvmField val title: AppCompatTextView
) : ViewBinding {
    /**
     * The root is kept as a plain View, so bind never casts it and accepts a root of any type.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsHeaderBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsHeaderBinding {
            val root = inflater.inflate(R.layout.settings_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsHeaderBinding {
            // findChildViewById looks only below the root, so a root that itself has id titleTV
            // does not count, and a root that is not a ViewGroup finds nothing. Either way the
            // miss throws NullPointerException.
            val title = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.titleTV)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleTV))
            return SettingsHeaderBinding(rootView, title)
        }
    }
}
