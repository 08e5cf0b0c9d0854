/*
 * Runs one deferred action chosen by the integer kind, casting the three untyped captured values
 * to the types that branch expects. The branches cover task chaining, view animation and layout,
 * media event forwarding, database and WorkManager hand-offs, voice commands, Firestore listen
 * targets, dialogs, tooltip arrows and personalization analytics. Each call to run executes
 * exactly one branch and keeps no state between calls. A caller must pack values matching the
 * kind, or the casts throw ClassCastException. Kinds 0 to 12 are handled directly, and every other
 * value goes to a nested when, where anything outside 13 to 21 takes the personalization branch.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Format
import futures.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import work.Processor
import androidx.work.impl.WorkManagerImpl
import work.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bravovik.remoteforsamsung.addtomodulesssss.views.InstructionalLinearLayout
import com.bravovik.remoteforsamsung.topbar.TopBarView
import com.skydoves.balloon.radius.RadiusLayout
import actions.DialogAction
import activities.VoiceCommandActivity
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsRecorder
import animations.ViewAnimations
import app.allapps.AllAppsFragment
import app.dialog.BaseDialogLayout
import app.remote.core.RemoteCore
import app.remote2.CacheKeys
import app.topstrip.ui2.TouchPadListener
import app.coroutine2.CoroutineLaunchers
import app.coroutine2.DispatcherHolder
import databinding.HowItWorksBinding
import databinding.ImageSwitchBinding
import databinding.FragmentAllAppsBinding as LayoutBinding
import databinding.TouchPadBinding
import app.callbacks.UnaryAction as DialogListener
import config.ConfigContainer
import enums.Ordinals
import events.ForwardingEventListener
import events.ListenTarget
import futures.AsyncTransform
import futures.ObservableFuture
import futures.SettableResult
import howitworks.HowItWorksDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import personalization.PersonalizationLogger
import sync.ListenManager
import sync.ListenRegistration
import sync.TargetPurpose
import sync.TargetRecord
import tooltip.TooltipPopup
import app.touch.TouchListener as TouchScaleListener
import voicecommand.VoiceCommandTask
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, selected by [kind], on the captured [first], [second] and [third] values.
 */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: the callable runs synchronously on the calling thread and must return a
                // Task, which is then chained on the given executor.
                val callable = first as Callable<*>
                val executor = second as Executor
                val taskCompletionSource = third as TaskCompletionSource<Any>
                try {
                    val call = callable.call() as Task<Any>
                    // The continuation is built with selector 2 around the same completion source,
                    // so the returned task's outcome is handled there rather than here.
                    call.continueWith(executor, TaskContinuation(taskCompletionSource, 2))
                } catch (e: Exception) {
                    // Both a throwing callable and a non-Task or null result (whose cast throws
                    // inside the try) fail the completion source here instead of escaping run.
                    taskCompletionSource.setException(e)
                }
            }

            1 -> {
                // Kind 1: the first runnable is optional and runs before the animation; the third
                // is optional and runs when it ends.
                val view = second as View
                val runnable = third as Runnable?
                (first as java.lang.Runnable?)?.run()
                // Scales the view back to its natural size of 1.0 on both axes over 500 ms,
                // whatever scale it had before.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500L).withEndAction(runnable).start()
            }

            2 -> {
                // Kind 2: this relies on the top bar being measured already; before layout its
                // measured height is 0, giving no offset.
                val binding = first as TouchPadBinding
                val topBar = second as TopBarView
                // The same height is kept as the content view's tag and used as its top margin, so
                // later code can read the offset back from the tag.
                binding.contentView.tag = Integer.valueOf(topBar.measuredHeight)
                (binding.contentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topBar.measuredHeight
                (third as java.lang.Runnable?)?.run()
            }

            3 -> {
                // Kind 3: the IntRef supplies the value the touch area is sized for, read at run
                // time rather than when the runnable was built.
                val res = first as Ref.IntRef
                val binding = second as TouchPadBinding
                val touchPadListener = third as TouchPadListener
                TouchPadListener.updateTouchArea(touchPadListener, binding, res.element)
                val imageView = binding.touchAreaIV as AppCompatImageView
                // The touch-area image is revealed only after the area has been updated, using
                // animation 14 over 200 ms with no end callback.
                ViewAnimations.animateIn(14, 200L, imageView, null)
            }

            4 -> {
                // Kinds 4 through 12 only cast the three values and pass them on unchanged; their
                // behaviour lives entirely in the called methods.
                Util.a(first as SettableResult, second as Runnable, third)
            }

            5 -> {
                Util.c(first as ObservableFuture, second as SettableResult, third as AsyncTransform)
            }

            6 -> {
                (first as AudioRendererEventListener.EventDispatcher).inputFormatChanged(second as Format, third as DecoderReuseEvaluation)
            }

            7 -> {
                (second as DrmSessionEventListener).onDrmSessionManagerError((first as DrmSessionEventListener.EventDispatcher).windowIndex, (first as DrmSessionEventListener.EventDispatcher).mediaPeriodId, third as Exception)
            }

            8 -> {
                (second as MediaSourceEventListener).onDownstreamFormatChanged((first as MediaSourceEventListener.EventDispatcher).windowIndex, (first as MediaSourceEventListener.EventDispatcher).mediaPeriodId, third as MediaLoadData)
            }

            9 -> {
                QueryInterceptorDatabase.F(first as QueryInterceptorDatabase, second as String, third as Array<Any>)
            }

            10 -> {
                QueryInterceptorDatabase.c(first as QueryInterceptorDatabase, second as String, third as ArrayList<Any>)
            }

            11 -> {
                Processor.c(first as Processor, second as ObservableFuture, third as WorkerWrapper)
            }

            12 -> {
                WorkerUpdater.b(first as SettableFuture<*>, second as WorkManagerImpl, third as WorkRequest)
            }

            else -> {

                // kind is read again here; values above 12 and negative values all arrive in this
                // nested when.
                when (this.kind) {
                    13 -> {
                        // Kind 13: the second value is the already-lowercased command text handed
                        // to the voice task.
                        val remoteCore = this.first as RemoteCore
                        val lowerCase = this.second as String
                        val onVoiceCommand = remoteCore.listener
                        // Each link from listener to core to host activity may be null, and any
                        // missing link ends the branch silently without running the command.
                        if (onVoiceCommand != null) {
                            val mainActivityRef = onVoiceCommand.core
                            if (mainActivityRef != null) {
                                // A host that is not a VoiceCommandActivity makes this cast throw
                                // rather than skip.
                                val voiceCommandActivity = mainActivityRef.host as VoiceCommandActivity?
                                val lifecycleCoroutineScope =
                                    if (voiceCommandActivity != null) voiceCommandActivity.lifecycleScope else null
                                if (lifecycleCoroutineScope != null) {
                                    // Launching in the activity's lifecycle scope ties the
                                    // command's coroutine to that activity, so it is cancelled
                                    // when the activity's lifecycle ends.
                                    CoroutineLaunchers.launch(
                                        lifecycleCoroutineScope, DispatcherHolder.dispatcher, VoiceCommandTask(onVoiceCommand, lowerCase, null), 2
                                    )
                                }
                            }
                        }
                    }

                    14 -> {
                        // Kind 14: the value and error are forwarded only while the wrapper is not
                        // muted, so events that run after muting are dropped.
                        val eventListener = this.first as ForwardingEventListener
                        if (!eventListener.muted) {
                            eventListener.listener.onEvent(this.second, this.third as FirebaseFirestoreException?)
                        }
                    }

                    15 -> {
                        val firebaseManager = this.first as ListenManager
                        // Kind 15: takes the current id and advances the generator by 2; for
                        // example nextId 4 gives this target id 4 and leaves nextId at 6.
                        val firebaseManagerIndex = firebaseManager.idGenerator.nextId
                        firebaseManager.idGenerator.nextId = firebaseManagerIndex + 2
                        val firebaseResponse = this.second as ListenRegistration
                        firebaseResponse.targetId = firebaseManagerIndex
                        // The record is stamped with the persistence layer's current sequence
                        // number at registration time.
                        val currentTime = firebaseManager.persistence.sequenceSource().currentSequenceNumber()
                        val request = this.third as ListenTarget
                        // The record is attached to the registration before being added to the
                        // target store, so both refer to the same record object.
                        firebaseResponse.targetRecord = TargetRecord(request, firebaseManagerIndex, currentTime, TargetPurpose.LISTEN)
                        firebaseManager.targetStore.add(firebaseResponse.targetRecord)
                    }

                    16 -> {
                        // Kind 16: fills the how-it-works dialog's text, instruction list and
                        // touch handling.
                        val binding = this.first as HowItWorksBinding
                        val context = this.second as Context
                        val howItWorksDialog = this.third as HowItWorksDialog
                        com.bumptech.glide.e_2.a(binding.learnMoreSmartTopTV, null, com.bumptech.glide.f.F(context, 2131886210), null, 0, 0, 0, 125)
                        val callback: InstructionalLinearLayout = binding.instructionalLinearLayout

                        // Set colors
                        callback.boldColor = ContextCompat.getColor(callback.getContext(), 2131099783)
                        // Colours and fonts are resolved from the list view's own context.
                        callback.regularColor = ContextCompat.getColor(callback.getContext(), 2131099711)

                        // Set fonts
                        callback.regularTypeface = ResourcesCompat.getFont(callback.getContext(), 2131296259)!!
                        // getFont returns null for a missing font, and the !! turns that into an
                        // exception instead of a list drawn without a typeface.
                        callback.boldTypeface = ResourcesCompat.getFont(callback.getContext(), 2131296258)!!

                        // Set text size
                        callback.textSize = callback.getResources().getDimension(2131165412)

                        // Instruction points
                        callback.addPoint(com.bumptech.glide.f.F(callback.getContext(), 2131886465))
                        // Points appear in the order they are added, so reordering these calls
                        // reorders the list shown.
                        callback.addPoint(com.bumptech.glide.f.F(callback.getContext(), 2131886458))
                        callback.addPoint(com.bumptech.glide.f.F(callback.getContext(), 2131886459))
                        callback.addPoint(com.bumptech.glide.f.F(callback.getContext(), 2131886460))
                        callback.addPoint(com.bumptech.glide.f.F(callback.getContext(), 2131886461))
                        callback.addPoint(com.bumptech.glide.f.F(callback.getContext(), 2131886462))

                        // Touch feedback
                        binding.containerLayout.setOnTouchListener(TouchScaleListener(DialogAction(howItWorksDialog, 10)))
                        // The container's scale-on-touch listener carries the dialog action with
                        // selector 10, while the icon only scales to 0.75 and triggers no action.
                        binding.iconIV.setOnTouchListener(TouchScaleListener(null, 0.75f))

                    }

                    17 -> {
                        // Kind 17: the context and the next icon's resource id come through Ref
                        // holders, so their values at run time are used.
                        val contextRef = this.first as Ref.ObjectRef<*>
                        val nextIconRes = this.second as Ref.IntRef
                        val binding = this.third as ImageSwitchBinding
                        // An invalid resource id makes this lookup throw before anything is
                        // loaded.
                        val nextIcon = ContextCompat.getDrawable(contextRef.element as Context, nextIconRes.element)
                        // The drawable is loaded through Glide using the shared cache strategy and
                        // shown in the next-icon view.
                        Glide.with(contextRef.element as Context).`as`(Drawable::class.java).load(nextIcon).apply(RequestOptions.diskCacheStrategyOf(CacheKeys.strategy)).into(binding.nextIV)
                        val callbackView = binding.nextIV
                        // The reveal starts right after load is requested and does not wait for
                        // Glide to finish.
                        ViewAnimations.animateIn(14, 200L, callbackView, null)
                    }

                    18 -> {
                        // Kind 18: pads the page's root below the top bar, then reveals the root.
                        val allAppsFragment = this.first as AllAppsFragment
                        val topBar = this.second as TopBarView
                        val context = this.third as Context
                        val binding: LayoutBinding? = allAppsFragment.binding
                        // With no binding or root layout present, nothing is padded or revealed.
                        if (binding != null) {
                            val callback2: ConstraintLayout? = binding.rootLayout as ConstraintLayout?
                            if (callback2 != null) {
                                val callbackX = IntArray(2)
                                topBar.getLocationOnScreen(callbackX)
                                // The bar's screen y position in pixels is divided by density; for
                                // example y 72 at density 3.0 gives 24.
                                val topPadding: Int = (callbackX[1] / context.getResources().getDisplayMetrics().density).toInt()
                                // Top padding is the bar's measured height plus that value, so
                                // with height 168 and 24 it becomes 192, while the other three
                                // paddings keep their values.
                                callback2.setPadding(callback2.getPaddingLeft(), topBar.getMeasuredHeight() + topPadding, callback2.getPaddingRight(), callback2.getPaddingBottom())
                                val binding2: LayoutBinding? = allAppsFragment.binding
                                // The binding is read again and the reveal runs only if a root
                                // layout is still present.
                                if (binding2 != null) {
                                    val callbackY: ConstraintLayout? = binding2.rootLayout as ConstraintLayout?
                                    if (callbackY != null) {
                                        ViewAnimations.animateIn(15, 0L, callbackY, null)
                                    }
                                }
                            }
                        }
                    }

                    19 -> {
                        val baseDialogLayout = this.first as BaseDialogLayout
                        // Kind 19: shows the dialog layout inside the given ConstraintLayout with
                        // both flags false and an optional listener.
                        val view = this.second as ConstraintLayout
                        baseDialogLayout.showIn(view, false, false, this.third as DialogListener?)
                    }

                    20 -> {
                        val webView = this.first as WebView
                        val callback = this.second as String
                        val stringArgs = this.third as List<*>
                        // Builds a javascript: URL; callback onResult with arguments 1 and 'ok'
                        // yields javascript:onResult(1,'ok'). Arguments are joined by their
                        // toString with no quoting, so string arguments must already be JavaScript
                        // literals.
                        webView.loadUrl("javascript:$callback(" + stringArgs.joinToString(",") + ")")
                    }

                    21 -> {
                        // Kind 21: positions the tooltip's arrow against its card after the popup
                        // window has been placed.
                        val balloon = this.first as TooltipPopup
                        val anchor = this.second as View
                        val arrow = this.third as ImageView
                        val builder = balloon.builder
                        // Unless the position rules equal 2, the orientation is corrected from
                        // where the popup actually landed compared with the anchor's visible
                        // bounds.
                        if (builder.arrowPositionRules != 2) {
                            val visibleFrame = Rect()
                            anchor.getGlobalVisibleRect(visibleFrame)
                            val windowLocation = intArrayOf(0, 0)
                            balloon.bodyWindow.contentView.getLocationOnScreen(windowLocation)
                            // Orientation 2 with the popup top above the anchor's bottom flips to
                            // 1, and 1 with the popup top below the anchor's top flips back to 2.
                            if (builder.arrowOrientation == 2 && windowLocation[1] < visibleFrame.bottom) {
                                builder.arrowOrientation = 1
                            } else if (builder.arrowOrientation == 1 && windowLocation[1] > visibleFrame.top) {
                                builder.arrowOrientation = 2
                            }
                            // The horizontal pair works the same way on x, using the anchor's
                            // right and left edges to switch between 3 and 4.
                            if (builder.arrowOrientation == 3 && windowLocation[0] < visibleFrame.right) {
                                builder.arrowOrientation = 4
                            } else if (builder.arrowOrientation == 4 && windowLocation[0] > visibleFrame.left) {
                                builder.arrowOrientation = 3
                            }
                            // The layout is refreshed only when this correction step ran.
                            balloon.updateLayout()
                        }
                        // The RTL adjustment changes only this local placement and leaves the
                        // builder's stored orientation untouched.
                        var effectivePlacement: Int = builder.arrowOrientation
                        if (builder.isRtl) {
                            // Swap the two horizontal placements
                            when (Ordinals.of(effectivePlacement)) {
                                2 -> effectivePlacement = 4
                                3 -> effectivePlacement = 3
                            }
                        }
                        when (Ordinals.of(effectivePlacement)) {
                            0 -> {
                                // Placement 0 puts the arrow under the card pointing down,
                                // starting one pixel inside the card's bottom edge so no gap
                                // shows.
                                arrow.setRotation(180.0f)
                                arrow.setX(balloon.arrowX(anchor))
                                arrow.setY(((balloon.binding.cardLayout as RadiusLayout).getY() + (balloon.binding.cardLayout as RadiusLayout).getHeight()) - 1)
                                ViewCompat.setElevation(arrow, builder.arrowElevation)
                                arrow.setForeground(balloon.arrowForeground(arrow, arrow.getX(), (balloon.binding.cardLayout as RadiusLayout).getHeight().toFloat()))
                            }
                            1 -> {
                                arrow.setRotation(0.0f)
                                arrow.setX(balloon.arrowX(anchor))
                                // Placement 1 puts the arrow above the card, raised by its size
                                // and overlapping the card by one pixel.
                                arrow.setY(((balloon.binding.cardLayout as RadiusLayout).getY() - builder.arrowSize) + 1)
                                arrow.setForeground(balloon.arrowForeground(arrow, arrow.getX(), 0.0f))
                            }
                            2 -> {
                                arrow.setRotation(-90.0f)
                                // Placements 2 and 3 sit left or right of the card, rotated by -90
                                // or 90 degrees and overlapping it by one pixel, with y taken from
                                // the anchor.
                                arrow.setX(((balloon.binding.cardLayout as RadiusLayout).getX() - builder.arrowSize) + 1)
                                arrow.setY(balloon.arrowY(anchor))
                                arrow.setForeground(balloon.arrowForeground(arrow, 0.0f, arrow.getY()))
                            }
                            3 -> {
                                arrow.setRotation(90.0f)
                                arrow.setX(((balloon.binding.cardLayout as RadiusLayout).getX() + (balloon.binding.cardLayout as RadiusLayout).getWidth()) - 1)
                                arrow.setY(balloon.arrowY(anchor))
                                arrow.setForeground(balloon.arrowForeground(arrow, (balloon.binding.cardLayout as RadiusLayout).getWidth().toFloat(), arrow.getY()))
                            }
                        }
                        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden arrow takes no layout
                        // space.
                        arrow.setVisibility(if (builder.isArrowVisible) 0 else 8)
                    }

                    else -> {
                        // Remaining kinds: logs a personalization assignment for one config key at
                        // most once per distinct choice.
                        val personalizationLogger = this.first as PersonalizationLogger
                        val id = this.second as String
                        val fveBundle = this.third as ConfigContainer
                        val analyticsConnector = personalizationLogger.state.connectorProvider.get()
                        // Logging needs a connector, non-empty metadata and values, and a metadata
                        // entry for the key with a non-empty choiceId; otherwise nothing is
                        // logged.
                        if (analyticsConnector != null) {
                            val configs = fveBundle.personalizationMetadata
                            if (configs.length() >= 1) {
                                val choices = fveBundle.configValues
                                if (choices.length() >= 1) {
                                    val armConfig = configs.optJSONObject(id)
                                    if (armConfig != null) {
                                        val choiceId = armConfig.optString("choiceId")
                                        if (choiceId.isNotEmpty()) {
                                            // The check and the update share one lock, so
                                            // concurrent runs for the same key and choice log only
                                            // once.
                                            synchronized(personalizationLogger.state.loggedChoices) {
                                                // If choice c1 was already logged for this key, the
                                                // branch returns; a new choice c2 is logged and
                                                // replaces c1 in the map.
                                                if (choiceId == personalizationLogger.state.loggedChoices.get(id)) {
                                                    return
                                                }
                                                personalizationLogger.state.loggedChoices[id] = choiceId
                                            }
                                            val bundle = Bundle()
                                            bundle.putString("arm_key", id)
                                            bundle.putString("arm_value", choices.optString(id))
                                            bundle.putString("personalization_id", armConfig.optString("personalizationId"))
                                            // armIndex defaults to -1 when the metadata lacks it.
                                            bundle.putInt("arm_index", armConfig.optInt("armIndex", -1))
                                            bundle.putString("group", armConfig.optString("group"))
                                            val firebaseAnalyticsConnector = analyticsConnector as AnalyticsRecorder
                                            // Two events are sent under origin fp: the full
                                            // assignment details, then the bare choice id.
                                            firebaseAnalyticsConnector.logEvent("fp", "personalization_assignment", bundle)
                                            val experimentChoiceBundle = Bundle()
                                            experimentChoiceBundle.putString("_fpid", choiceId)
                                            firebaseAnalyticsConnector.logEvent("fp", "_fpc", experimentChoiceBundle)
                                            return
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

            }
        }
    }
}

/** The page's root layout, which takes the padding under the top bar. */
private val LayoutBinding.rootLayout: ConstraintLayout
    get() = root
