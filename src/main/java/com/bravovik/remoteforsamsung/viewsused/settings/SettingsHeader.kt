/*
 * Inflates a one-line header layout into this LinearLayoutCompat and checks that its title child
 * exists. It wraps that child in a binding and then sets the title from the XML attribute,
 * upper-cased. The order matters because setStyle writes through binding, so binding must be
 * assigned first.
 */
package com.bravovik.remoteforsamsung.viewsused.settings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import databinding.SettingsHeaderBinding
import com.bravovik.remoteforsamsung.R.styleable as StyleableAttributes

class SettingsHeader(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {

    var binding: SettingsHeaderBinding
    init {
       // View.inflate with a non-null root attaches the layout and returns that root, so view is
       // this header itself and the lookup searches its children.
       val view = inflate(context, R.layout.settings_header, this)
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362705)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362705)
            )
        binding = SettingsHeaderBinding(view, title)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttributes.SettingsHeader,
                0,
                0
            )

        try {
            val title: String? = typedArray.getString(
                0
            )

            // we just want our titles to be upper case
            binding.title.text = title?.uppercase()

        } finally {
            typedArray.recycle()
        }
    }
}
