/*
 * Shows a banner holding a scrolling list of remotes, inflated from the remote layout and sized to
 * 70% of screen height. Its getters and handlers reach the hosting fragment, its activity and
 * MainActivity's binding through callback. Binding, initializing and handling responses for remote
 * items are delegated to PrefsHelper. Before showing, the list is hidden and the remotes are bound
 * and initialized; when animating in, a stored last used remote is scrolled to and a scroll
 * animation runs. Picking a remote fades the fragment's indicator unless the same remote was
 * chosen, then closes the banner.
 */
package voice.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.banner.BaseBanner
import app.dialog.BaseDialogLayout
import app.touch.TouchListener
import app.clicks.ByteItemsAdapter as RemoteSelectAdapter
import display.DisplayInfo
import app.remote.PrefsHelper
import remotes.RemoteCategory
import app.remote.ui.RemoteFragment
import app.remote.ui.TopBarCallback
import remotes.RemoteItem
import app.ads2.MainActivity
import app.reflect2.ViewAnimations
import app.util6.ComponentContainer
import reporting.CrashlyticsComponent
import databinding.RemoteBinding
import databinding.RemoteViewsBinding
import callbacks.ActivityCallback
import com.bravovik.remoteforsamsung.form.FormActivity
import com.yarolegovich.discretescrollview.DiscreteScrollView
import me.relex.circleindicator.CircleIndicator2
import kotlin.math.pow
import com.bravovik.remoteforsamsung.R

/**
 * A view that lets the user pick a TV remote from a scrolling list.
 */
class RemoteSelectView(context : Context) : BaseBanner(context),
    app.remote.RemoteSelectView {



    /*****************************
     * Vars
     *****************************/
    override var remoteSelectAdapter: RemoteSelectAdapter? = null
    override var currRVPosition: Int = 0

    /**
     * Each getter and handler casts this to RemoteFragment. While it is null they return null or
     * do nothing, though dismiss still runs.
     */
    var callback : RemoteSupport? = null
    /**
     * The as? cast yields null when the fragment's activity is not an AppCompatActivity, which
     * also makes scope null.
     */
    override val activity : AppCompatActivity? get() {
        return (callback as RemoteFragment?)?.activity as? AppCompatActivity
    }

    override val helpDialogParentView : ConstraintLayout?
        get() = callback?.let {
            // The result is treated as MainActivity and its binding's contentLayout becomes the
            // parent; null at any step gives null.
            androidx.recyclerview.widget.a.a(it as RemoteFragment)?.let { host ->
                (host as MainActivity).binding.contentLayout
            }
        }
    override val scope : LifecycleCoroutineScope? get() = activity?.lifecycleScope

    // listener
    val touchListener = TouchListener(ActivityCallback(this, 2))

    // remote select recycler view
    override val remotesRV: DiscreteScrollView?
        get() =
                (binding as RemoteBinding).remoteViews.remotesRV as DiscreteScrollView

    // bottom circle indicator
    override val scrollIndicator: CircleIndicator2?
        get() =
                (binding as RemoteBinding).remoteViews.scrollIndicator as CircleIndicator2

    // help btn
    override val tvQuestionMark: View?
        get() = (binding as RemoteBinding).remoteViews.tvQuestionMark as AppCompatTextView
    /**
     * Prefix for the log line written in prepareLayout.
     */
    override fun getCrashUniqueIdentifier(): String
        = "brsdv"



    /*****************************
     * Overrides
     *****************************/
    override fun createBinding() : ViewBinding {
        val rootView = View.inflate(context, R.layout.remote, this)
        // missingId always holds the ID of the view being looked up next, so the exception names
        // the first one that is absent.
        var missingId = 2131361939
        if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131361939) != null) {
            missingId = 2131362015
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131362015)
            if (imageView != null) {
                missingId = 2131362526
                val remoteViewsRoot = ViewBindings.findChildViewById<View>(rootView, 2131362526)
                if (remoteViewsRoot != null) {
                    val remoteViews = RemoteViewsBinding.bind(remoteViewsRoot)
                    // All three views were found, so the binding is built from the root, the image
                    // and the bound nested remote views.
                    return RemoteBinding(rootView as ConstraintLayout, imageView, remoteViews)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun onResponse(m: RemoteItem, response: ByteArray?) {
        PrefsHelper.handleResponse(this, m, response)
    }



    // Other
    override fun onBeforeShow() {
        (binding as RemoteBinding).imageView.setOnTouchListener(touchListener)
        ((binding as RemoteBinding).remoteViews.remotesRV as DiscreteScrollView).visibility = View.GONE
        // bindRemotes runs before initRemotes, and both run after the list is hidden.
        PrefsHelper.bindRemotes(this)
        PrefsHelper.initRemotes(this)
    }
    override fun refreshHelpDialog() {
        (callback as RemoteFragment?)?.activity?.let { it.startActivity(Intent(it, FormActivity::class.java)) }
        // Dismissed whether or not an activity was available to start the form.
        dismiss()
    }
    override fun onRemoteChanged(m: RemoteItem) {
        (callback as RemoteFragment?)?.let {
            // return@let leaves only this block, so the fade is skipped but dismiss below still
            // runs.
            if (it.selectedRemoteName != null &&
                it.selectedRemoteName == m.name) return@let // same remote, nothing to animate

            (it.binding?.scrollIndicator as ConstraintLayout?)?.let { v ->
                ViewAnimations.fade(v, 350, TopBarCallback(it, 1))
            }
        }

        dismiss()
    }
    override fun animateIn(endAction : Runnable?) {
        super.animateIn(endAction)

        // the last used remote is only restored when both its name and category are stored
        val lastUsedName = com.bumptech.glide.f.z().d("last_used_remote_name", null)
        // The stored category name must also resolve through RemoteCategory.fromName; otherwise no
        // remote is restored.
        val lastUsedRemote: RemoteItem? = if (lastUsedName != null) {
            val lastUsedCategory = com.bumptech.glide.f.z().d("last_used_remote_category", null)
            val category = if (lastUsedCategory != null) RemoteCategory.fromName(lastUsedCategory) else null
            if (category != null) {
                RemoteItem().also { item ->
                    item.name = lastUsedName
                    item.category = category
                }
            } else {
                null
            }
        } else {
            null
        }

        // A null name returns from animateIn itself, skipping both the scroll and the animation.
        lastUsedRemote?.let { lastUsedRemoteItem ->
            if (lastUsedRemoteItem.name == null) return // can't continue
            val names = remoteSelectAdapter?.items?.map { it.name }
            // With no adapter or items, pos becomes -1, so no scroll position is set.
            val pos = names?.indexOfFirst { it == lastUsedRemoteItem.name } ?: -1

            // its included in the remotes list
            if (pos != -1) {

                // 2.0.pow(30).toInt() - 1 is 1073741823, and position 0 scrolls there. For 5 items
                // and pos 2, the middle branch gives (2 + 1073741823) % 5 = 0.
                val wantedScrollPos =
                    if (pos == 0) {
                        // no changes
                        2.0.pow(30).toInt() - 1
                    } else if (pos < remoteSelectAdapter!!.items.size) {
                        val remainder = (pos + 2.0.pow(30).toInt() - 1) % remoteSelectAdapter!!.items.size
                        remainder
                    } else {
                        2.0.pow(30).toInt() - 1 - (remoteSelectAdapter!!.items.size - pos)
                    }

                remotesRV?.scrollToPosition(wantedScrollPos)
            }

            // The scroll animation runs for any restored remote, even one not found in the list.
            ViewAnimations.scroll(
                rv = (binding as RemoteBinding).remoteViews.remotesRV as DiscreteScrollView,
                rotations = 15
            )
        }
    }
    override fun prepareLayout() {
        // A missing Crashlytics component stops layout with a NullPointerException before anything
        // is logged.
        val crashlytics = ComponentContainer.getInstance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        // Logged as the identifier followed by ": initial layout".
        crashlytics.core.log(crashUniqueIdentifier +
                ": initial layout")
        super.prepareLayout()
        val layoutParams = (binding as RemoteBinding).root.layoutParams
        // The height is 70% of screen height, truncated, so 2001 px gives 1400.
        layoutParams.height = (DisplayInfo.screenHeightPx() * 0.7).toInt()
        (binding as RemoteBinding).root.layoutParams = layoutParams
    }
}

/** The log prefix of a dialog view. */
private val BaseDialogLayout.crashUniqueIdentifier: String
    get() = getCrashUniqueIdentifier()
