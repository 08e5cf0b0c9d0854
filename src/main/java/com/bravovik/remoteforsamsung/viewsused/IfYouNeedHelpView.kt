/*
 * Shows one help sentence whose last word is styled as a clickable link. The constructor inflates
 * the layout and builds the binding by hand, failing if the text view is absent. bindHelpText,
 * also reached through setup, which maps a screen type to the issue type of the same name, then
 * fills and styles the text; setup throws IllegalArgumentException when no such issue type exists.
 */
package com.bravovik.remoteforsamsung.viewsused

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.bravovik.remoteforsamsung.R
import databinding.ViewIfYouNeedHelpBinding as FragmentRemoteBinding
import app.clicks.ClickDispatcher
import spans.ClickablePart
import ui.ViewAnimations
import ui.helpers.IssueType as AdapterHelpCallback
import ui.helpers.AdapterHelpClickListener
import screens.ScreenType

class IfYouNeedHelpView(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {
    private val clickHandler = ClickDispatcher(this, 16)
    private val binding: FragmentRemoteBinding

    init {
        val view = inflate(getContext(), R.layout.view_if_you_need_help, this)
        // A missing text view stops construction with a NullPointerException that names the
        // resource id.
        val helpText = ViewBindings.findChildViewById(view, R.id.ifYouNeedHelpText) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ifYouNeedHelpText)}")

        binding = FragmentRemoteBinding(view, helpText)
    }

    /**
     * The visible text is the prefix, a space and the link word. setClickableText then gets the
     * app color, the semi-bold font (whose !! throws if it can't be loaded) and two clickable
     * parts: one sends clicks to clickHandler, the other to an AdapterHelpClickListener built from
     * adapterName and callback.
     */
    fun bindHelpText(adapterName: String, callback: AdapterHelpCallback) {
        val prefix = context.getString(R.string.if_you_need_help)
        val smartHelp = context.getString(R.string.discovering_the_app_commands)
        val brandHelp2 = context.getString(R.string.here)
        val brandHelp2Color = ContextCompat.getColor(context, R.color.app_color)
        (binding.ifYouNeedHelpText as MaterialTextView).text = "$prefix $brandHelp2"
        ViewAnimations.setClickableText(
            binding.ifYouNeedHelpText as MaterialTextView,
            brandHelp2Color,
            false,
            ResourcesCompat.getFont(context, R.font.inter_semi_bold)!!,
            ClickablePart(smartHelp, clickHandler),
            ClickablePart(brandHelp2, AdapterHelpClickListener(adapterName, this, callback))
        )
    }

    /** The help text for the screen [screenType], which names the issue the same way. */
    fun setup(adapterName: String, screenType: ScreenType) =
        bindHelpText(adapterName, AdapterHelpCallback.valueOf(screenType.name))

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
