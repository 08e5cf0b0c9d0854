/*
 * A fragment that runs the touch pad page: it inflates a hidden layout, loads the pad icon and
 * wires the top strip, its RemoteCore pool and the presenter together in bindViews. A swipe on the
 * pad becomes a TOUCH_PAD_MOVEMENT command sent through the cast host, and it is dropped when no
 * cast is available. The binding exists only between onCreateView and onDestroyView, so every
 * method that needs views returns early when it is null. The back press first leaves edit mode,
 * then closes the guide overlay, and only after that lets navigation proceed.
 */
package app.topstrip.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.removeads.purchase.DelayedAction
import cast.CastHost
import command.CommandType
import app.topstrip.ui.TouchPadContract
import databinding.TouchPadBinding as FragmentTopStripBinding
import app.action.TouchPadMovementEvent
import extensions.clearBackBlocker
import extensions.requireCast
import app.ads2.MainActivity as HostActivity
import input.AppServiceProvider
import input.SwipeDirection
import torrolia.TorroLiaView
import app.topbar.items.ViewLifecycleCallbacks
import app.cast.CastMode as PageType
import app.remote.core.RemoteCore
import app.ui.DispatchRunnable
import app.cast.media.SearchResultsAction
import touchpad.TouchPadCallback

import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.topbar.TopBarView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TouchPadListener : Fragment(), CastHost,
    InstructionalListener,
    TouchPadContract,
    ViewLifecycleCallbacks,
    TouchPadCallback {

    override val pageType = PageType.TOUCH_PAD
    /**
     * Set in onCreateView and cleared in onDestroyView. Runnables and coroutines hold their own
     * captured binding rather than reading this field.
     */
    var binding: FragmentTopStripBinding? = null
    private var introShown = false
    /**
     * Id of the drawable last requested. Starting at 0, any real resource id differs on the first
     * call.
     */
    private var iconResId = 0

    fun loadIcon(binding: FragmentTopStripBinding, @DrawableRes resId: Int) {
        // Repeated calls with the same id do nothing. For example, loadIcon(b, R) followed by
        // loadIcon(b, R) starts only one Glide load.
        if (iconResId == resId) return
        iconResId = resId
        // The id is stored before this check, so a call made while detached also blocks a later
        // call with the same id.
        val ctx = activity ?: return
        Glide.with(ctx).load(resId).into(binding.iconView)
    }

    private var bindingLoaded = false

    private val viewModel = TopStripPresenter()
    val viewPool = RemoteCore(12)

    /**
     * Shared by onBackPressed and handleClick to close the strip's edit mode through the pool.
     */
    override fun refreshTopStrip() {
        val b = binding ?: return
        viewPool.dismissOverlay(b.topStripView)
    }

    override fun onScreenReset() {
        clearBackBlocker()
    }

    /**
     * Goes through bindViews, so its bindingLoaded guard applies here too.
     */
    override fun reapplyEdits() {
        val b = binding ?: return
        bindViews(b)
    }



    override fun isSwipeEnabled(): Boolean = true

    override fun onBackPressed(): Boolean {
        // Returns true when the press is not handled here, including when the view is already
        // gone.
        val b = binding ?: return true
        // Edit mode is open: leave it instead of going back.
        if (b.topStripView.inEditMode) { refreshTopStrip(); return false }
        // Instructional overlay is visible: dismiss it instead of going back.
        if (findInstructionView() != null) { viewModel.dismiss(); return false }
        return true
    }

    // Runs only on the first entry.
    override fun onEnter() {
        if (introShown) return
        introShown = true
        val b = binding ?: return
        // Posting to the icon view's queue runs the runnable after the work already queued on the
        // UI thread, not inside onEnter.
        b.iconView.post(BindingRunnable(0, b, this, true))

        val topStrip = b.topStripView
        if (topStrip.visibility == View.VISIBLE) viewPool.dismissOverlay(topStrip)
    }

    private fun findInstructionView(): TorroLiaView? {
        val b = binding ?: return null
        // Finds the guide overlay by its tag anywhere under the root, or returns null when it is
        // not shown.
        return b.root.findViewWithTag("TorroLiaView")
    }

    fun sendCommand(direction: SwipeDirection) {
        // With no cast available, the swipe is silently dropped.
        val cast = requireCast() ?: return
        cast.send(TouchPadMovementEvent().apply { this.direction = direction }, CommandType.TOUCH_PAD_MOVEMENT, null)
    }

    fun bindViews(binding: FragmentTopStripBinding) {
        if (bindingLoaded) return
        // A detached fragment has no context, so nothing is wired and the guard flag stays
        // unchanged.
        val ctx = context ?: return
        viewPool.owner = this
        // The wiring runs both ways: the pool reports to the strip and the strip reports back to
        // the pool.
        viewPool.callback = binding.topStripView
        viewPool.buttonClickListener = this
        binding.topStripView.callback = viewPool
        viewModel.onItemsLoaded = SearchResultsAction(12, this, SearchResultsAction(13, this, binding))

        (App.instance as? AppServiceProvider)?.connection()?.let { conn ->
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.connect(ctx, conn)
                withContext(Dispatchers.Main) {
                    // This uses the captured binding, which may belong to a view that has since
                    // been destroyed.
                    if (binding.topStripView.visibility == View.VISIBLE) {
                        viewPool.dismissOverlay(binding.topStripView)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTopStripBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.root.visibility = View.GONE

        // The action is run at once and is also handed to the top bar runnable, so it can run
        // again later.
        val updateIcon = DelayedAction(15, this, binding)
        updateIcon.run()
        (requireCast()?.let { (it as HostActivity).binding.topBarView as TopBarView })?.let { topBar ->
            topBar.post(DispatchRunnable(binding, topBar, updateIcon, 2))
        }

        // This posts the same runnable that onEnter posts on the first entry.
        binding.iconView.post(BindingRunnable(0, binding, this, true))

        return binding.root
    }

    /** The main screen that hosts the page, or null while it is not attached. */
    val castSession: cast.CastSession?
        get() = androidx.recyclerview.widget.a.a(this)

    /** The presenter of the page's guide overlay. */
    val presenter: TopStripPresenter
        get() = viewModel

    /** Whether the saved strip items were loaded into the strip. */
    var itemsLoaded = false

    /** A one-finger swipe on the pad. */
    fun onSwipe(direction: SwipeDirection) = sendCommand(direction)

    /** The top bar's done button ends the strip's edit mode. */
    override fun handleClick() = refreshTopStrip()

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected and makes later calls see null.
        binding = null
    }

    companion object {
        /** Shows the pad's icon [resId] in [binding]. */
        @JvmStatic
        fun updateTouchArea(page: TouchPadListener, binding: FragmentTopStripBinding, resId: Int) {
            // Delegates to loadIcon, so the same-id skip applies here.
            page.loadIcon(binding, resId)
        }
    }
}
