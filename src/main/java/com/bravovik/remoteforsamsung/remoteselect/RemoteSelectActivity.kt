/*
 * Shows the remote-selection screen: it builds its view binding by hand, fills in the screen, and
 * reacts when the user picks a remote. onCreate inflates the layout and looks up four required
 * child views. If any is missing, it throws with that view's resource name; otherwise it sets the
 * content, logs, calls initActivity, wires the close view, may load a banner, and calls
 * initRemoteSelect. The overridden properties give the selection logic its carousel, indicator,
 * help view, help dialog parent and coroutine scope, all taken from binding. Because binding is
 * lateinit, none of these properties may be read before onCreate assigns it.
 */
package com.bravovik.remoteforsamsung.remoteselect

import app.clicks.RemoteSelectAdapter
import adsmanager.AdsManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.bumptech.glide.f
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.form.FormActivity
import com.bravovik.remoteforsamsung.inappreviews.loadBanner
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.yarolegovich.discretescrollview.DiscreteScrollView
import databinding.RemoteSelectContentBinding as FragmentRemoteBinding
import databinding.ActivityRemoteSelectBinding
import com.google.android.gms.ads.AdView
import logging.Logger
import me.relex.circleindicator.CircleIndicator2
import placements.AdPlacement
import remotes.RemoteEntry
import screens.LastOpenedScreen
import screens.ScreenTypeProvider
import selection.RemoteSelectCallback
import ui.statedialog.SessionState
import app.touch.TouchListener as ScaleTouchListener

class RemoteSelectActivity : BaseActivity(), ScreenTypeProvider, RemoteSelectCallback {


    override var currRVPosition: Int = 0
    override val screenType: LastOpenedScreen = LastOpenedScreen.REMOTE_SELECT
    override var remoteSelectAdapter: RemoteSelectAdapter? = null
    override val activity: AppCompatActivity
        get() = this
    /**
     * The cast throws ClassCastException if the root is not a ConstraintLayout.
     */
    override val helpDialogParentView: ConstraintLayout
        get() = binding.rootLayout as ConstraintLayout
    lateinit var binding: ActivityRemoteSelectBinding
    var bannerAd: AdView? = null
    /**
     * Taken from the nested content binding, so it resolves only after onCreate has bound that
     * inner layout.
     */
    override val remotesRV: DiscreteScrollView
        get() = (binding.innerContent as FragmentRemoteBinding).contentView as DiscreteScrollView
    override val scrollIndicator: CircleIndicator2
        get() = (binding.innerContent as FragmentRemoteBinding).innerContent as CircleIndicator2
    override val scope: LifecycleCoroutineScope
        get() = lifecycleScope
    override val tVQuestionMark: View
        get() = (binding.innerContent as FragmentRemoteBinding).actionView as AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing a null parent with attachToRoot false returns the inflated root itself, which
        // later becomes the content view.
        val view = layoutInflater.inflate(2131558436, null, false)
        // Holds the ID being checked at each step, so the exception names the first view not
        // found. For example, if the frame is found but the second ID is not, missingId still
        // holds that second ID when the throw is reached.
        var missingId = 2131361904
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361904)
        if (frameLayout != null) {
            missingId = 2131361939
            // This view only has to exist; it is not stored in the binding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361939) != null) {
                missingId = 2131362526
                val remotesView = ViewBindings.findChildViewById<View>(view, 2131362526)
                if (remotesView != null) {
                    val remotesBinding = FragmentRemoteBinding.bind(remotesView)
                    missingId = 2131362593
                    val touchView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362593)
                    if (touchView != null) {
                        val root = view as ConstraintLayout
                        // Assigned only after all four lookups succeed, so on any failure binding
                        // stays uninitialized and the activity throws instead.
                        binding = ActivityRemoteSelectBinding(root, frameLayout, remotesBinding, touchView)

                        setContentView(root)
                        Logger.i("rsa", "onCreate")

                        Logger.i("RSA", "startup count: ${f.z().getInt("startup_count")}")
                        initActivity()

                        (binding.actionView as AppCompatImageView).setOnTouchListener(ScaleTouchListener({ finish() }))
                        // A banner is requested only when ads are needed and no banner is held
                        // yet.
                        if (AdsManager.getInstance().isAdsNeeded && bannerAd == null) {
                            // The key is built from the placement's enum name, giving
                            // "ADS_banner_remote_select". The !! throws if no string is stored
                            // under it.
                            val adUnitId = f.z().readString("ADS_" + AdPlacement.banner_remote_select.name)!!
                            (binding.rootLayout as ConstraintLayout).post {
                                loadBanner(adUnitId, this, binding.rootLayout as ConstraintLayout, false)
                            }
                        }
                        initRemoteSelect()
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    // -------------------------------------------------- functions -----------------------------------------------------

    override fun onRemoteChanged(newRemote: RemoteEntry) {
        // The !! throws if no state name is stored. valueOf then throws IllegalArgumentException
        // if the name matches no SessionState constant.
        val currSessionState = f.z().getString("curr_session_state_name", null)!!
        // Routing depends on the declaration order of SessionState: ordinals 0, 1 and 2 open
        // search, built-in IR and IR input screens, and any higher ordinal opens nothing.
        when (SessionState.valueOf(currSessionState).ordinal) {
            0 -> startActivity(Intent(this, SearchActivityNew::class.java))
            1 -> startActivity(Intent(this, OnlineContainerIRActivity::class.java))
            2 -> startActivity(Intent(this, OnlineContainerIRInputActivity::class.java))
        }
    }

    override fun onResume() {
        FirebaseCrashlytics.getInstance().log("RSA: Remotes on resume")
        // The safe call does nothing when the adapter has not been created yet.
        remoteSelectAdapter?.canEdit = true
        resumeBannerEv()
        super.onResume()

    }

    override fun openForm() {
        startActivity(Intent(this, FormActivity::class.java))
    }

    companion object {
        /** The carousel position shown first. */
        const val DEFAULT_POSITION = 0
    }


}
