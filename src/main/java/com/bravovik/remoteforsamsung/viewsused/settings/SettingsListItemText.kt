/*
 * Builds a settings row with a title, an optional subtitle and an image, inflated into this
 * ConstraintLayout. The constructor checks that four children exist, but only three of them go
 * into the binding. Then setStyle reads the XML attributes into the bound views. It follows the
 * same inflate, look up, bind and style order as the other settings rows, and setStyle relies on
 * binding being assigned first.
 */
package com.bravovik.remoteforsamsung.viewsused.settings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.RoundTextView
import databinding.SettingsListItemTextBinding
import com.bravovik.remoteforsamsung.R.styleable as StyleableAttributes

class SettingsListItemText(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    var binding: SettingsListItemTextBinding

    init {
        val view = inflate(context, R.layout.settings_item_text, this)
        val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362132)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362132)
            )
        // The result of this lookup is discarded. It only makes construction throw when the badge
        // child is absent.
        ViewBindings.findChildViewById<RoundTextView>(view, 2131362429)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362429)
            )
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362468)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362468)
            )
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362705)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362705)
            )
        binding = SettingsListItemTextBinding(view, subtitle, image, title)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttributes.SettingsListItemText,
                0,
                0
            )

        try {
            val title: String? = typedArray.getString(
                3
            )
            val icon: String? = typedArray.getString(
                1
            )
            val subTitle: String? =
                typedArray.getString(
                    0
                )

            val subTitleColor =
                typedArray.getColor(
                    2,
                    Color.WHITE
                )

            // A null title leaves the text view empty.
            binding.title.text = title

            // getColor falls back to white when the attribute is absent, so white, whether given
            // or absent, leaves the title's color as the layout sets it.
            if (subTitleColor != Color.WHITE)
                binding.title.setTextColor(subTitleColor)

            // With no subtitle attribute the subtitle view is GONE and takes no space.
            if (subTitle == null)
                binding.subtitle.visibility = GONE
            else
                binding.subtitle.text = subTitle


        } finally {
            // The array is recycled in finally, on both normal and exceptional exit.
            typedArray.recycle()
        }
    }
}
