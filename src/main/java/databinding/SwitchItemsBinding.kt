/*
 * Binds layout section_switch, a LinearLayoutCompat section with two SettingsListItemSwitch rows
 * and one SettingsListItemText row. inflate builds the section, and bind finds each row by id and
 * hands them to the caller as views to configure.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.settings.SettingsListItemSwitch
import com.bravovik.remoteforsamsung.viewsused.settings.SettingsListItemText

/** Binding of layout section_switch. */
class SwitchItemsBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val vibrateItem: SettingsListItemSwitch,
    @JvmField val autoConnectItem: SettingsListItemSwitch,
    @JvmField val languageItem: SettingsListItemText
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SwitchItemsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SwitchItemsBinding {
            // attachToRoot stays false so bind gets the section itself. When attaching is
            // requested, the next line adds it, and a null parent skips that.
            val root = inflater.inflate(R.layout.section_switch, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SwitchItemsBinding {
            // vibrate_item and auto_connect_item are the same type, so only their ids decide which
            // field gets which row.
            val vibrateItem = ViewBindings.findChildViewById<SettingsListItemSwitch>(rootView, R.id.vibrate_item)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vibrate_item))
            val autoConnectItem = ViewBindings.findChildViewById<SettingsListItemSwitch>(rootView, R.id.auto_connect_item)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.auto_connect_item))
            // Rows are found in order vibrate_item, auto_connect_item, language_item. The first
            // missing one throws NullPointerException naming its id.
            val languageItem = ViewBindings.findChildViewById<SettingsListItemText>(rootView, R.id.language_item)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.language_item))
            // The root cast follows the lookups, so a missing row is reported before a root of the
            // wrong type.
            return SwitchItemsBinding(rootView as LinearLayoutCompat, vibrateItem, autoConnectItem, languageItem)
        }
    }
}
