/*
 * Binds layout settings_item_arrow, a row with a title, a subtitle, a RoundTextView badge and an
 * arrow image. inflate builds the row, and bind finds the four children by id while keeping the
 * root uncast as a plain View.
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
import com.bravovik.remoteforsamsung.addtomodulesssss.views.RoundTextView

/** Binding of layout settings_item_arrow. */
class SettingsItemArrowBinding(
    private val rootView: View,
    @JvmField val arrow: AppCompatImageView,
    @JvmField val newTv: RoundTextView,
    @JvmField val subtitle: AppCompatTextView,
    @JvmField val title: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsItemArrowBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsItemArrowBinding {
            // attachToRoot is false so that bind receives the inflated row, not the parent.
            // Attaching, when asked, happens by hand on the next line.
            val root = inflater.inflate(R.layout.settings_item_arrow, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsItemArrowBinding {
            // Lookups run arrow, new_tv, subtitleTV, then titleTV. The first missing one throws
            // NullPointerException naming its id, and the later ones are not attempted.
            val arrow = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.arrow)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.arrow))
            val newTv = ViewBindings.findChildViewById<RoundTextView>(rootView, R.id.new_tv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.new_tv))
            // subtitleTV and titleTV also appear in other settings layouts here, but each lookup
            // is scoped to this root, so only this row's views are found.
            val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.subtitleTV)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.subtitleTV))
            val title = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.titleTV)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleTV))
            return SettingsItemArrowBinding(rootView, arrow, newTv, subtitle, title)
        }
    }
}
