/*
 * Binds layout section_three_arrows, a LinearLayoutCompat with three SettingsListItemArrow rows.
 * inflate builds the section, and bind finds each row by id and wraps them with the root.
 * indicator gives a second name for the last row.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.settings.SettingsListItemArrow

/** Binding of layout section_three_arrows. */
class ThreeArrowsBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val firstItemOption: SettingsListItemArrow,
    @JvmField val secondItemOption: SettingsListItemArrow,
    @JvmField val latestUpdatesOption: SettingsListItemArrow
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView

    /** The option whose "new" badge the latest-updates click clears. */
    val indicator: SettingsListItemArrow get() = latestUpdatesOption

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ThreeArrowsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ThreeArrowsBinding {
            // Inflating with attachToRoot false returns the section itself for bind. When
            // attaching, the add happens on the next line and is skipped for a null parent.
            val root = inflater.inflate(R.layout.section_three_arrows, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ThreeArrowsBinding {
            // All three rows share one type, so only the ids first_item_option, second_item_option
            // and latest_updates_option decide which field gets which row.
            val firstItemOption = ViewBindings.findChildViewById<SettingsListItemArrow>(rootView, R.id.first_item_option)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.first_item_option))
            val secondItemOption = ViewBindings.findChildViewById<SettingsListItemArrow>(rootView, R.id.second_item_option)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.second_item_option))
            // indicator returns this same object, so a change made through either name shows on
            // one view.
            val latestUpdatesOption = ViewBindings.findChildViewById<SettingsListItemArrow>(rootView, R.id.latest_updates_option)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.latest_updates_option))
            // A missing id throws NullPointerException naming it before this cast is reached.
            return ThreeArrowsBinding(rootView as LinearLayoutCompat, firstItemOption, secondItemOption, latestUpdatesOption)
        }
    }
}
