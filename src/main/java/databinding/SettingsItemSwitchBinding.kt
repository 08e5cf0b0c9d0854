/*
 * Binds layout settings_item_switch, a row with two text views and an iOSSwitchView. inflate
 * builds the row, and bind finds the three children by id and keeps the root as a plain View.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.iOSSwitchView

/** Binding of layout settings_item_switch. */
class SettingsItemSwitchBinding(
    private val rootView: View,
    @JvmField val content: AppCompatTextView,
    @JvmField val switchView: iOSSwitchView,
    @JvmField val label: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsItemSwitchBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsItemSwitchBinding {
            // Inflating unattached returns this row's own root, which bind needs. A null parent
            // skips the manual add.
            val root = inflater.inflate(R.layout.settings_item_switch, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsItemSwitchBinding {
            // The field content is filled from id subtitleTV, and label, further down, from id
            // titleTV.
            val content = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.subtitleTV)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.subtitleTV))
            // switchView comes from id item_hide_ip_switch.
            val switchView = ViewBindings.findChildViewById<iOSSwitchView>(rootView, R.id.item_hide_ip_switch)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.item_hide_ip_switch))
            val label = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.titleTV)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleTV))
            // Constructor order is content, switchView, label, matching the lookup order. getRoot
            // later returns the root uncast.
            return SettingsItemSwitchBinding(rootView, content, switchView, label)
        }
    }
}
