/*
 * Binds the section_two_arrows layout to its two settings rows. bind looks up each row under the
 * root and checks it; if a row is missing, it throws an exception that names the missing id,
 * before any binding exists. The indicator getter is a second name for the help-center row.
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

/** Binding of layout section_two_arrows. */
class TwoArrowsBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val helpOption: SettingsListItemArrow,
    @JvmField val helpCenterOption: SettingsListItemArrow
) : ViewBinding {
    /**
     * The root is cast to LinearLayoutCompat in bind, so this is the same object that bind
     * received.
     */
    override fun getRoot(): LinearLayoutCompat = rootView

    /** The option whose "new" badge the help-center click clears. */
    val indicator: SettingsListItemArrow get() = helpCenterOption

    /**
     * Both inflate overloads end in bind.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TwoArrowsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TwoArrowsBinding {
            // attachToRoot false makes inflate return the section's own root, which bind then
            // checks.
            val root = inflater.inflate(R.layout.section_two_arrows, parent, false)
            // The root is added only when attachToParent is true and parent is not null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * findChildViewById searches the views below rootView, so the root's own id is not
         * matched.
         */
        @JvmStatic
        fun bind(rootView: View): TwoArrowsBinding {
            // getResourceName turns the id into its resource name, so the message shows which view
            // the layout lacks.
            val helpOption = ViewBindings.findChildViewById<SettingsListItemArrow>(rootView, R.id.help_option)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.help_option))
            // The rows are checked in order, so when both are missing only help_option is
            // reported.
            val helpCenterOption = ViewBindings.findChildViewById<SettingsListItemArrow>(rootView, R.id.help_center_option)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.help_center_option))
            // A root that is not a LinearLayoutCompat throws ClassCastException here, after both
            // children were found.
            return TwoArrowsBinding(rootView as LinearLayoutCompat, helpOption, helpCenterOption)
        }
    }
}
