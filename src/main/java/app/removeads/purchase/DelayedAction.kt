/*
 * Runs one of many unrelated deferred tasks: the constructor's kind picks a branch, and that
 * branch casts target and argument to the types it expects, so a kind paired with the wrong
 * objects fails with a ClassCastException when run() executes. Most branches either forward to a
 * single call on the target or touch views (fading, padding, margins, adding overlays, wiring a
 * grid). Some branches coordinate with other threads: a holder is updated under its own lock, a
 * future is completed with a result or an error, an executor's semaphore permit is returned, and a
 * latch is counted down. A branch that needs a follow-up runs it last, after its own work is done.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.removeads.purchase

import actions.FeatureAction
import app.ui.selection.SelectableAdapter
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationClient
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.topbar.TopBarView
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView
import components.DeferredHolder
import components.DelayedHolder
import concurrent.LimitedExecutor
import concurrent.PriorityThreadFactory
import concurrent.ResultFuture
import databinding.ListScreenBinding
import databinding.PreviewDialogBinding
import databinding.TextInputBinding
import databinding.TouchPadBinding
import app.dialog.BaseDialogLayout
import display.ScreenMetrics
import app.cast.CastMode as Feature
import futures.FutureHolder
import inject.ValueProvider
import inputdialogs.GridDialog
import inputdialogs.TextInputDialog
import listing.ListController
import previewcontrol.PreviewController
import previewview.PreviewView
import priorities.Priority
import reports.ReportSender
import shared.AsyncResult
import shared.FeatureUpdates
import shared.SettableResult
import app.touch.RemoteTouchListener as PressTouchListener
import app.topstrip.ui2.TouchPadListener as TouchPadFeature
import transport.TransportImpl
import transport.TransportRuntime
import updates.UpdateHistory
import utils.SharedUtils
import viewtasks.ViewTask
import viewutils.ViewExtensions
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
@Suppress("UNCHECKED_CAST")
class DelayedAction(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : Runnable {

    /**
     * Under the holder's lock, a provider is queued without being evaluated while holder.values is
     * still null. Once values exists, get() is called at once, while the lock is held, and its
     * result is appended.
     */
    private fun deliverResult() {
        val holder = target as DelayedHolder<Any?>
        val result = argument as ValueProvider<Any?>
        synchronized(holder) {
            if (holder.values == null) {
                holder.queue.add(result)
            } else {
                holder.values.add(result.get())
            }
        }
    }

    /**
     * The else branch handles every kind outside 0 to 28, including negative values.
     */
    override fun run() {
        when (kind) {
            // Passing kind 0 to AnimationEndCallback makes it call the callback directly instead
            // of going through CallbackDispatcher. A null callback means the fade-in gets no
            // completion action.
            0 -> {
                val activity = target as RemoveAdsActivity
                val callback = argument as (() -> Unit)?
                SharedUtils.fadeIn(
                    13,
                    0L,
                    activity.binding.actionsContainer,
                    if (callback != null) AnimationEndCallback(callback, 0) else null,
                )
            }

            1 -> {
                val holder = target as DeferredHolder<Any?>
                val action = argument as ValueProvider<Any?>
                // The instance must still be the DeferredHolder.OBJECT sentinel. Once an action
                // has been installed, any later call with this kind throws.
                if (holder.instance !== DeferredHolder.OBJECT) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending queue is detached and the action is installed in the same
                // synchronized block. The detached queue is then handled after the lock is
                // released.
                val queue = synchronized(holder) {
                    val pending = holder.queue
                    holder.queue = null
                    holder.instance = action
                    pending
                }
                queue.handle(action)
            }

            2 -> deliverResult()

            3 -> {
                val activity = target as SearchActivityNew
                val bannedId = argument as String
                // The value returned by this call becomes the activity's banner, replacing any
                // earlier one.
                activity.banner = com.bumptech.glide.c_2.p(
                    activity,
                    activity.binding.adsContainer,
                    bannedId,
                    null,
                    24,
                )
            }

            4 -> {
                // The factory's priority and its strict-mode policy, if there is one, are applied
                // to the current thread before the wrapped runnable runs, so the runnable's work
                // runs under both. A null policy leaves the thread's current policy unchanged.
                val factory = target as PriorityThreadFactory
                android.os.Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }

            5 -> {
                val task = target as Callable<*>
                val pendingTask = argument as FutureHolder
                // The future always receives either the callable's value or the Exception it
                // threw. Only Exception is caught, so an Error escapes without completing the
                // future.
                try {
                    val result = task.call()
                    (pendingTask.future as ResultFuture<Any?>).set(result)
                } catch (ex: Exception) {
                    (pendingTask.future as ResultFuture<Any?>).setException(ex)
                }
            }

            6 -> {
                val runnable = argument as Runnable
                val executor = target as LimitedExecutor
                val permits = executor.permits as Semaphore
                // Because the release and scheduleNext sit in finally, a runnable that throws
                // still returns its permit and lets the next queued task start. Otherwise each
                // failure would permanently use up one permit.
                try {
                    runnable.run()
                } finally {
                    permits.release()
                    executor.scheduleNext()
                }
            }

            7 -> {
                val controller = target as PreviewController
                val previewView = argument as PreviewView
                // Each step is null-checked, so a missing dialog, binding or content view makes
                // this a no-op. Otherwise only the bottom padding changes: a preview view measured
                // at 300 px gives the content 300 px of bottom padding, with left, top and right
                // kept.
                val dialog = controller.currentDialog()
                if (dialog != null) {
                    val binding = dialog.binding as PreviewDialogBinding?
                    if (binding != null) {
                        val content = binding.content
                        if (content != null) {
                            content.setPadding(
                                content.paddingLeft,
                                content.paddingTop,
                                content.paddingRight,
                                previewView.measuredHeight,
                            )
                        }
                    }
                }
            }

            8 -> {
                val sender = target as ReportSender
                try {
                    // A forced upload at HIGHEST priority happens only when the transport is a
                    // TransportImpl. Any other transport is skipped, with a warning logged if that
                    // tag is loggable at WARN.
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportImpl) {
                        val context = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val logTag = SharedUtils.logTag("ForcedSender")
                        if (Log.isLoggable(logTag, Log.WARN)) {
                            Log.w(
                                logTag,
                                "Expected instance of `TransportImpl`, got `$transport`.",
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Send failures are ignored; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }

            9 -> {
                (target as BaseDialogLayout).removeSelf(argument as Runnable?)
            }

            10 -> {
                // If the feature still counts as having unseen updates, its current history size
                // is stored under "<name>_last_updates_count" and the feature is removed from the
                // pending set. Only after that is the red dot recomputed.
                val feature = target as Feature
                val topBar = argument as TopBarView
                val pending = FeatureUpdates.pendingFeatures()
                if (pending.contains(feature)) {
                    val entries = UpdateHistory.entriesFor(feature)
                    val key = feature.name + "_last_updates_count"
                    com.bumptech.glide.f.z().h(entries.size, key)
                    pending.remove(feature)
                }
                val config = App.featureConfig
                // With no pending features, the dot fades out and the background is cleared. If a
                // visible feature is still pending, the dot fades in and the background is set.
                // When the only pending features are not visible (for example pending {A}, visible
                // {B}), the indicator is left as it is.
                if (config != null) {
                    val visible = config.visibleFeatures()
                    // True when a visible feature still has unseen updates.
                    val hasPending = visible.any { pending.contains(it) }
                    val binding = topBar.binding
                    if (pending.isEmpty()) {
                        SharedUtils.fadeOut(binding.titlesRedDotIndicator, 0L, null, 0, 7)
                        binding.titlesLayout.background = null
                    } else if (hasPending) {
                        SharedUtils.fadeIn(15, 0L, binding.titlesRedDotIndicator, null)
                        binding.titlesLayout.setBackgroundResource(2131231213)
                    }
                }
            }

            11 -> {
                // The dot's start margin comes from the titles view's position on screen. In
                // left-to-right layout it is the view's right edge: x 40 plus width 200 gives 240.
                // In right-to-left layout it is the screen width minus x: 1080 - 40 gives 1040.
                val topBar = target as TopBarView
                val location = IntArray(2)
                val binding = topBar.binding
                binding.titlesView.getLocationOnScreen(location)
                val anchor = binding.titlesView
                anchor.paddingStart
                anchor.paddingEnd
                val marginStart = if (anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    ScreenMetrics.screenWidth() - location[0]
                } else {
                    anchor.width + location[0]
                }
                val indicator = binding.titlesRedDotIndicator
                val params = indicator.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = marginStart
                indicator.layoutParams = params
                // The dot is made visible only after its margin is set, and the optional runnable
                // runs after that.
                indicator.visibility = View.VISIBLE
                (argument as Runnable?)?.run()
            }

            12 -> {
                val binding = target as ListScreenBinding
                val owner = argument as ListController
                val recyclerView = binding.recyclerView
                // The list scrolls to the selected row only when its adapter is a
                // SelectableAdapter. The controller's scrolled flag is set in every case.
                val adapter = recyclerView.adapter as? SelectableAdapter
                if (adapter != null) {
                    recyclerView.scrollToPosition(adapter.selectedPosition)
                }
                owner.scrolled = true
            }

            13 -> {
                val cell = target as ViewGroup
                cell.removeView(argument as View)
            }

            14 -> {
                val cell = target as ViewGroup
                val stripView = argument as TopStripView
                // The overlay is a square 36% of the cell's measured width, and its icon is 80% of
                // that square: a 500 px cell gives a 180 px square and a 144 px icon. Tag 55 is
                // put on the overlay layout.
                val size = (cell.measuredWidth * 0.36).toInt()
                val layout = ConstraintLayout(stripView.context)
                layout.tag = 55
                layout.layoutParams = ConstraintLayout.LayoutParams(size, size)
                cell.addView(layout)
                ViewExtensions.applyStyle(layout, 0)
                ViewExtensions.alignInParent(layout)
                // Touches on the overlay go to the strip view's close listener rather than being
                // handled here.
                layout.setOnTouchListener(stripView.closeTouchListener)
                val view = AppCompatImageView(stripView.context)
                val iconSize = (size * 0.8).toInt()
                view.layoutParams = ConstraintLayout.LayoutParams(iconSize, iconSize)
                Glide.with(stripView.context).load(2131231465).into(view)
                layout.addView(view)
                ViewExtensions.centerInParent(view)
                ViewExtensions.applyConstraints(0, view, 3)
            }

            15 -> {
                val feature = target as TouchPadFeature
                val binding = argument as TouchPadBinding
                // The hint text view's touches are wrapped in a FeatureAction bound to this
                // feature.
                val touchListener = PressTouchListener(FeatureAction(feature, 27))
                (binding.hintTV as AppCompatTextView).setOnTouchListener(touchListener)
                // bindViews must run before feature.binding is read, so the surface view looked up
                // below comes from this binding. If there is no surface view, no callback is set.
                feature.bindViews(binding)
                val surfaceView = feature.binding?.surfaceView as TouchPadSurfaceView?
                surfaceView?.setCallback(feature)
                SharedUtils.fadeIn(15, 0L, binding.root, null)
            }

            16 -> {
                val dialog = target as TextInputDialog
                val completion = argument as Runnable
                (dialog.binding as TextInputBinding).inputET.inputType = 524432
                val inputField = (dialog.binding as TextInputBinding).inputET
                inputField.postDelayed(ViewTask(inputField, 7), 200L)
                completion.run()
            }

            17 -> {
                val recyclerView = target as RecyclerView
                val dialog = argument as GridDialog
                val width = recyclerView.width
                val cellSize = dialog.context.resources.getDimensionPixelSize(2131165414)
                // The span count is the usable width (width minus twice the side dimension)
                // divided by the cell size, and never less than 1. For example, width 1000, side
                // 20 and cell 240 give 960 / 240 = 4 spans. A width smaller than the side margins
                // gives a result at or below zero, which becomes 1.
                val spanCount = Math.max(
                    1,
                    (width - dialog.context.resources.getDimensionPixelSize(2131165415) * 2) / cellSize,
                )
                recyclerView.layoutManager = GridLayoutManager(dialog.context, spanCount)
                recyclerView.adapter = dialog.gridAdapter
                recyclerView.setHasFixedSize(true)
                // The grid is faded in only after its layout manager and adapter are attached.
                SharedUtils.fadeIn(15, 0L, recyclerView, null)
            }

            18 -> {
                // The pool's own handler for this is not public; only the casts remain.
                target as TrustedWebActivityServiceConnectionPool
                argument as Uri
                
            }

            19 -> {
                target as ViewTransition; argument as Array<View> // the transition's own handler is not public
            }

            20 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }

            21 -> {
                DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            }

            22 -> {
                target as SimpleBasePlayer; argument as AsyncResult // the player's own handler is not public
            }

            23 -> {
                (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)
            }

            24 -> {
                (target as SettableResult).setFuture(argument as AsyncResult)
            }

            25 -> {
                (target as AudioRendererEventListener.EventDispatcher).decoderReleased(
                    argument as String
                )
            }

            26 -> {
                (target as AudioSink.Listener).onAudioTrackReleased(argument as AudioSink.AudioTrackConfig)
            }

            27 -> {
                target as SphericalGLSurfaceView; argument as SurfaceTexture // the view's own handler is not public
            }

            28 -> {
                (target as ProfileInstallerInitializer).create(argument as Context)
            }

            else -> {
                (target as MultiInstanceInvalidationClient).invalidationTracker.notifyObserversByTableNames(
                    *(argument as Array<String>)
                )
            }
        }
    }
}
