/*
 * Builds a settings row with a title, a subtitle, a trailing arrow and a round "new" badge,
 * inflated into this ConstraintLayout. The constructor looks up each child and fails fast with a
 * NullPointerException naming any missing resource. It then stores the children in a binding and
 * applies the XML attributes, and setStyle depends on binding already being set. After
 * construction, callers toggle the badge through roundTextVisible or setHighlighted.
 */
package com.bravovik.remoteforsamsung.viewsused.settings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.RoundTextView
import databinding.SettingsItemArrowBinding as HelpSelectionBinding
import com.bravovik.remoteforsamsung.R.styleable as StyleableAttributes

class SettingsListItemArrow(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    val binding: HelpSelectionBinding

    init {
        val view = inflate(context, R.layout.settings_item_arrow, this)
        // Each lookup searches this view's children, because inflate with this as root returns
        // this. A missing child throws rather than leaving a null in the binding.
        val arrow = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361921)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131361921)
            )
        val newTv = ViewBindings.findChildViewById<RoundTextView>(view, 2131362429)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362429)
            )
        val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362659)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362659)
            )
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362705)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362705)
            )
        binding = HelpSelectionBinding(view, arrow, newTv, subtitle, title)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet) {
        // The default style attribute and the default style resource are both 0, so values come
        // only from the XML attributes and the theme.
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                        StyleableAttributes.SettingsListItemArrow,
                0,
                0
            )

        try {
            val title =
                typedArray.getString(
                    3
                )
            val subTitle: String? =
                typedArray.getString(
                    1
                )

            // White doubles as the "not set" default, so an absent color and an explicit white
            // both leave the title's layout color unchanged.
            val subTitleColor = typedArray.getColor(
                2,
                Color.WHITE
            )

            // The arrow defaults to shown. When it is hidden it becomes INVISIBLE, which keeps its
            // space so the rest of the row does not shift.
            val isArrowVisible =
                typedArray.getBoolean(
                    0,
                    true
                )

            if (!isArrowVisible)
                (binding.arrow as AppCompatImageView).visibility = INVISIBLE

            (binding.title as AppCompatTextView).text = title

            if (subTitleColor != Color.WHITE)
                (binding.title as AppCompatTextView).setTextColor(subTitleColor)

            // A missing subtitle becomes GONE and takes no space. Otherwise its text is set and
            // its visibility stays as the layout defines it.
            if (subTitle == null)
                (binding.subtitle as AppCompatTextView).visibility = View.GONE
            else
                (binding.subtitle as AppCompatTextView).text = subTitle

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only assignments run this setter. The initial false does not touch the badge, which keeps
     * the layout's visibility until the property is first assigned.
     */
    var roundTextVisible: Boolean = false
        set(visible) {
        field = visible
        (binding.newTv as RoundTextView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the "new" badge. */
    fun setHighlighted(highlighted: Boolean) {
        roundTextVisible = highlighted
    }
}
