/*
 * Shows an explainer screen with a toolbar and a content area. When the launching intent carries a
 * versions bundle, it starts a VersionsRenderer coroutine tied to this activity's lifecycleScope.
 * onCreate inflates the layout detached, checks the required children, builds the binding and sets
 * the content view. It then installs the toolbar as the action bar. The up button and the click
 * listener both end the activity with finish().
 */
package com.bravovik.remoteforsamsung.voicecommand.states.appmodule

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.core.content.IntentCompat
import base.BaseActivity
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.AppToolbarView
import coroutines.CoroutineLaunchers
import databinding.ActivityVoiceCommandExplainerBinding as FragmentRemoteBinding
import dispatchers.BackgroundDispatcher
import app.error2.VersionsRenderer
import versions.VersionsBundle

class VoiceCommandExplainerActivity : BaseActivity() {

    lateinit var binding: FragmentRemoteBinding
    /**
     * Only a view whose id equals R.id.root finishes the activity, and clicks from any other view
     * are ignored.
     */
    val clickListener = View.OnClickListener { v: View ->
        val id = v.id
        if (id == R.id.root) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and attachToRoot false, so view is the layout's
        // own root. The cast to ConstraintLayout below throws if that root has another type.
        val view = layoutInflater.inflate(2131558441, null, false)
        // This child is checked for presence only, and the result is not kept.
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361938)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131361938)
            )
        val toolbarContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362369)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362369)
            )
        val toolbar = ViewBindings.findChildViewById<AppToolbarView>(view, 2131362713)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362713)
            )
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362714)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362714)
            )
        val contentLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362761)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362761)
            )
        val layout = view as ConstraintLayout
        binding = FragmentRemoteBinding(layout, toolbarContainer, toolbar, contentLayout)
        setContentView(layout)
        // The binding's switchView is cast to AppToolbarView and becomes the support action bar,
        // which the title and up-button calls below then configure.
        setSupportActionBar(binding.switchView as AppToolbarView)

        // removes the app default title
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // API 33 and above uses the typed lookup. Older versions use the untyped call with a safe
        // cast, so an extra of another type yields null instead of throwing.
        val versionsBundle: VersionsBundle? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentCompat.getSerializableExtra(
                intent, "versions_bundle", VersionsBundle::class.java
            ) as VersionsBundle? else intent.getSerializableExtra("versions_bundle") as? VersionsBundle
        // With no bundle, nothing is rendered and the screen shows only its layout.
        if (versionsBundle != null) {
            // Rendering runs on the main thread inside lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            CoroutineLaunchers.launch(
                lifecycleScope,
                BackgroundDispatcher.dispatcher,
                VersionsRenderer(versionsBundle, this),
                2
            )
        }
        (binding.content as LinearLayoutCompat).setOnClickListener(clickListener)
    }

    /**
     * Handles the up arrow enabled above by closing this activity instead of navigating to a
     * parent. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
