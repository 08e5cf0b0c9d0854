/*
 * Builds a settings row with a label, an optional second line of text and an iOSSwitchView,
 * inflated into this ConstraintLayout. The constructor finds the three children, throws if any is
 * missing, builds the binding and only then reads the XML attributes into it. Callers reach the
 * switch and the row's root through the two getters at the end rather than through binding.
 */
package com.bravovik.remoteforsamsung.viewsused.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.iOSSwitchView
import databinding.SettingsItemSwitchBinding as FragmentRemoteBinding
import com.bravovik.remoteforsamsung.R.styleable as StyleableAttributes

class SettingsListItemSwitch(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    val binding: FragmentRemoteBinding
    init {
        val view = inflate(context, R.layout.settings_item_switch, this)
        // A missing child fails at construction with the resource name in the message, so the
        // layout and this class must stay in step.
        val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362659)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362659)
            )
        val switchView = ViewBindings.findChildViewById<iOSSwitchView>(view, 2131362665)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362665)
            )
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362705)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362705)
            )
        binding = FragmentRemoteBinding(view, subtitle, switchView, title)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                        StyleableAttributes.SettingsListItemSwitch,
                0,
                0
            )

        try {
            val label: String? = typedArray.getString(
                1
            )
            val content: String? = typedArray.getString(
                0
            )
            (binding.label as AppCompatTextView).text = label

            // Without the content attribute, the text view is GONE and takes no layout space.
            if (content == null)
                (binding.content as AppCompatTextView).visibility = View.GONE
            else
                (binding.content as AppCompatTextView).text = content

        } finally {
            // recycle sits in finally, so the TypedArray is returned even when reading an
            // attribute throws. It must not be used after this point.
            typedArray.recycle()
        }
    }

    val switchView: iOSSwitchView get() = binding.switchView as iOSSwitchView
    /**
     * binding.root is the view passed in at construction, which is this row itself because inflate
     * returns its root.
     */
    val parentContainer: View get() = binding.root
}
