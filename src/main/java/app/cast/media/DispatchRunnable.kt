/*
 * Runs one of many small deferred UI and resource actions, chosen by index, against a target held
 * as Any. Each branch casts target to the type that branch expects, so the index and the target's
 * type must match or a ClassCastException is thrown. Indices 0 through 28 have their own branches,
 * and any other value falls to the last branch. Because each instance is a plain Runnable, it can
 * be posted to a handler or queue and run later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.media

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.helper.widget.Carousel
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import app.ads2.MainActivity
import app.discovery.ServiceSearcher
import app.pelratro.ListHost
import app.pelratro.RemoteControlFragment
import app.player.PlayerController
import app.remote.core.RemoteCore
import app.remote2.IndexedRunnable
import app.remote2.RemoteTaskHandler
import app.remote2.state.TaskState
import app.topstrip.ui.StripViewHolder
import app.ui.animation.SideSheetAnimator
import app.ui.animation.ViewAnimations
import app.util.adjustOffset
import app.util.async.DeferredAction
import app.util.async.RetryHolder
import app.util.refreshView
import app.util.resetState
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.bravovik.remoteforsamsung.addtomodulesssss.views.DragHandleView
import com.bravovik.remoteforsamsung.form.FormActivity
import com.bravovik.remoteforsamsung.topbar.TopBarView
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView
import ssdp.SsdpConfig
import ui.dialog.choice.ChoiceListDialogView
import voice.ui.VoiceInputView

internal class DispatchRunnable(
    private val target: Any,
    private val index: Int,
) : Runnable {
    override fun run() {
        when (index) {
            0 ->           ((target as CastFragment)).onDisconnected()
            1 -> {
                val searcher = target as ServiceSearcher
                println("Search: reporting completed")
                // When no delegate is set, nothing is reported.
                searcher.delegate?.onDiscoveryEnded()
            }
            2 -> {
                val config = target as SsdpConfig
                // Stops the config, detaches it from its session, and clears every pending handler
                // message and callback (a null token matches all of them). It then marks the
                // config inactive, drops the session and cancels its job.
                config.stop()
                config.session?.detach(config)
                config.handler.removeCallbacksAndMessages(null)
                config.active = false
                config.session = null
                config.job?.cancel(null)
                config.handler.removeCallbacksAndMessages(null)
                config.active = false
                config.session = null
                config.job?.cancel(null)
                config.job?.cancel(null)
            }
            // refreshView runs only when findPlayerView returns a view.
            3 -> (((target as PlayerController)).findPlayerView())?.refreshView()
            4 -> {
                val action = target as DeferredAction
                val pending = action.pendingCall
                if (pending != null) {
                    // The pending call's state must be a TaskState or the cast throws. The call
                    // executes only while its state is neither cancelled nor completed.
                    val state = pending.state as TaskState
                    if (!state.cancelled && !state.completed) {
                        pending.execute()
                    }
                }
                // scheduled is cleared in every case, including when nothing was executed.
                action.scheduled = null
            }
            5 -> {
                // Enqueues an IndexedRunnable with index 21 for the owner on the owner's queue,
                // which must be a DeferredAction.
                val owner = (target as RetryHolder).owner
                (owner.queue as DeferredAction).enqueue(IndexedRunnable(owner, 21))
            }
            6 ->     ((target as CarouselLayoutManager)).requestLayout()
            7 -> {
                val view = target as EditText
                // Synthesizes a tap at (0,0) from two separately obtained events, ACTION_DOWN
                // followed by ACTION_UP, both stamped with the current uptime.
                view.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0f,
                    0f,
                    0
                ))
                view.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0f,
                    0f,
                    0
                ))
            }
            // collapse runs only when a callback is set.
            8 -> (((target as DragHandleView)).callback)?.collapse()
            9 ->         ((target as View)).refreshView()
            10 -> {
                val view = target as TopBarView
                val screen = view.screen
                // Renders only while the screen exists and is an undestroyed MainActivity; a
                // screen of any other type makes the cast throw.
                if (screen != null && !(screen as MainActivity).isDestroyed) {
                    view.itemAdapter.render(view.itemsBinding, false, false)
                }
            }
            // nothing to run for this target
            11 ->           target as RemoteCore
            12 -> {
                val task = target as RemoteTaskHandler
                // flag is set before the null checks, so it is set even when nothing gets
                // refreshed.
                task.flag = true
                // The task's target is treated as an optional ListHost and then cast to
                // RemoteControlFragment.
                val ii = task.target as ListHost?
                if (ii != null) {
                    val fragment = ii as RemoteControlFragment
                    val binding = fragment.binding
                    if (binding != null) {
                        val expandListIV = binding.expandListIV
                        RemoteControlFragment.rotateArrow(expandListIV)

                        // refresh
                        val ts = fragment.binding?.statusText?.text?.toString()
                        // The status text is shown again only when it exists and has at least one
                        // character.
                        if (ts != null && !ts.equals("")) {
                            fragment.updateDisplay(ts, false)
                        }
                    }
                }
            }
            13 -> {
                val root = (target as StripViewHolder).binding.root
                root.resetState()
            }
            // Shifts the item container's offset by a fixed 32f.
            14 -> (target as TopStripView).binding.itemsRVContainer.adjustOffset(32f)
            15 -> ((target as ChoiceListDialogView)).onBackgroundTap()
            16 -> {
                val cycle = (target as SideSheetAnimator)
                cycle.animating = false
                val b = cycle.sideSheet as SideSheetBehavior<*>
                val dh = cycle.dragHelper
                // When continueSettling(true) reports that movement remains, settling goes on.
                // Otherwise a sheet still in state 2 is finished.
                if (dh != null && dh.continueSettling(true)) {
                    cycle.settle(cycle.target)
                } else if (b.state == 2) { // settling state
                    cycle.finish(cycle.target)
                }
            }
            17 ->      ((target as VoiceInputView)).runMicBtnPhase()
            18 -> {
                val activity = target as FormActivity
                // Animates thankYouTV with zero delay.
                ViewAnimations.animate(15, 0L, activity.binding.thankYouTV, null)
            }
            19 ->    (target as Carousel).refresh()
            20 ->           (target as DefaultAnalyticsCollector).release()
            21 ->             (target as PreloadMediaSource).releasePreloadMediaSource()
            22 ->           (target as CompositingVideoSinkProvider).release()
            23 ->           ((target as InvalidationTracker)).onAutoCloseCallback()
            // Cancels the worker's job only once its future has already been cancelled.
            24 ->            with(target as CoroutineWorker) { if (future.isCancelled) job.cancel(null) }
            25 -> ((target as b2.d)).t(true)
            26 -> {
                val delegate = target as b2.i_2
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            27 -> ((target as TextInputLayout)).requestLayout()
            28 -> ((target as com.google.android.material.timepicker.e_2).a())
            else -> {
                val upload = target as com.google.firebase.storage.c_2
                try {
                    upload.e()
                } finally {
                    upload.a()
                }
            }
        }
    }
}
