/*
 * Hosts many unrelated Runnable bodies in one class, picking the body by taskId and casting target
 * to the type that body expects. A target of the wrong type fails with ClassCastException when
 * run. Tasks 6 and 7 enqueue a fresh copy of themselves on the target's async queue after each
 * pass, so they repeat for as long as the queue keeps running them. The other tasks touch view
 * state, local persistence, a stream's open handling, an online-state timeout and error
 * rethrowing. Ids from 18 upward, and negative ids, all fall to the final branch.
 */
package app.instructions

import actions.PairedTask
import app.interstitial.InterstitialAdManager as AdPresenter
import command.CommandType as RemoteEvent
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.AnimatedDrawable
import animation.ResultTask
import auth.User
import backfill.BackfillScheduler
import callables.DispatchSupplier
import com.google.android.material.textfield.TextInputEditText
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforsamsung.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import app.action.TouchTapEvent
import coroutines.Job
import databinding.InputDialogBinding
import app.databinding.DeletableTextFieldBinding as SelectionDialogBinding
import app.devices.dialogs.DeletableTextField as BindingDialog
import executors.TaskExecutor
import app.topstrip.ui2.TouchPadListener as ControlFragment
import gc.GcScheduler
import io.StreamHandler
import java.io.InputStream
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref
import listeners.StreamObserver
import migration.OverlayMigration
import queue.AsyncQueue
import queue.TimerId
import remote.BaseStream
import remote.OnlineStateTracker
import remote.StreamState
import remote.StreamTask
import storage.ArrayFlagConsumer
import storage.CollectionResults
import storage.GarbageCollector
import storage.IndexBackfiller
import storage.LocalDocumentsView
import storage.LocalStore
import storage.SQLitePersistence
import sync.Coordinator
import base.BaseActivity
import ui.DeferredAction

// Runs one of several deferred tasks, chosen by taskId, against the given target.
class TaskRunnable(
    val target: Any,
    val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {

            0 -> {
                val activity = target as InstructionsActivityNew
                // Centres the touch start point on the touch area. For example, a 600×400 area
                // gives (300f, 200f). Before the view is measured, both sizes are 0 and the point
                // becomes (0f, 0f).
                activity.touchStartX = (activity.binding.touchArea.measuredWidth * 0.5).toFloat()
                activity.touchStartY = (activity.binding.touchArea.measuredHeight * 0.5).toFloat()
            }

            1 -> {
                // The cast is the entire body. It throws for any other target type and otherwise
                // has no effect.
                target as ConstraintTrackingWorker // the worker's own handler is not public
            }

            2 -> {
                target as Job // the worker's own handler is not public
            }

            3 -> {
                StreamHandler.handle(target as InputStream)
            }

            4 -> {
                val bot = target as AnimatedDrawable
                val lockSemaphore = bot.progressLock
                val sessionManager = bot.progressLayer
                // With no progress layer, nothing is set and the lock is never touched.
                if (sessionManager != null) {
                    try {
                        // The progress layer is written only while progressLock is held, with the
                        // animator's current value.
                        lockSemaphore.acquire()
                        sessionManager.setProgress(bot.animator.currentValue())
                    } catch (e: InterruptedException) {
                    } finally {
                        lockSemaphore.release()
                    }
                }
            }

            5 -> {
                val cancellable = target as ResultTask
                val result = cancellable.result
                // A missing result makes this a no-op. A result with a value goes to the
                // listeners, and one without a value is reported through notifyFailure with its
                // exception.
                if (result != null) {
                    val data = result.value
                    if (data != null) {
                        synchronized(cancellable) {
                            val listeners = cancellable.listeners
                            // Looping over a copy means a listener that changes the listener list
                            // inside onResult does not disturb this loop. The callbacks still run
                            // while the task's monitor is held.
                            for (cb in ArrayList(listeners)) {
                                cb.onResult(data)
                            }
                        }
                    } else {
                        val error = result.exception
                        cancellable.notifyFailure(error)
                    }
                }
            }

            6 -> {
                val backfiller = target as BackfillScheduler
                val indexManagerBase = backfiller.indexBackfiller as IndexBackfiller
                val supplier = DispatchSupplier(indexManagerBase, 27)
                // The transaction returns the number of documents written, which is logged on the
                // next line.
                val written = indexManagerBase.persistence.runTransaction("Backfill Indexes", supplier) as Int
                com.bumptech.glide.e_2.k(1, "IndexBackfiller", "Documents written: %s", written)
                val delay = IndexBackfiller.BACKFILL_DELAY_MS
                // The next pass is enqueued only after the transaction returns, so a throwing
                // transaction ends the repeating backfill.
                val updateRunnable = TaskRunnable(backfiller, 6)
                (backfiller.asyncQueue as AsyncQueue).enqueueAfterDelay(
                    TimerId.INDEX_BACKFILL, delay, updateRunnable
                )
            }

            7 -> {
                val gcScheduler = target as GcScheduler
                val localStore = gcScheduler.localStore as LocalStore
                val garbageCollector = gcScheduler.garbageCollector as GarbageCollector
                val action = PairedTask(19, localStore, garbageCollector)
                val results = localStore.persistence.runTransaction("Collect garbage", action) as CollectionResults
                // hasRun becomes true only once a collection transaction has completed, never when
                // it throws.
                gcScheduler.hasRun = true
                val delay = GarbageCollector.GC_DELAY_MS
                // Same self-rescheduling as task 6, using the garbage-collection timer and
                // GC_DELAY_MS.
                val nextRun = TaskRunnable(gcScheduler, 7)
                (gcScheduler.asyncQueue as AsyncQueue).enqueueAfterDelay(
                    TimerId.GARBAGE_COLLECTION, delay, nextRun
                )
            }

            8 -> {
                // Rebuilds document overlays for every user once, if the migration is still pending.
                val flags = arrayOf(false)
                val persistence = (target as OverlayMigration).persistence as SQLitePersistence
                persistence.query("SELECT migration_name FROM data_migrations").forEach(ArrayFlagConsumer(flags, 1))
                // The rebuild goes ahead only if the consumer set flags[0] while reading the
                // migration names.
                if (flags[0]) {
                    val uids = HashSet<String>()
                    val cursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").startCursor()
                    // use closes the cursor even when reading a row throws.
                    cursor.use {
                        while (it.moveToNext()) {
                            uids.add(it.getString(0))
                        }
                    }
                    for (uid in uids) {
                        val user = User(uid)
                        val mutationQueue = persistence.getMutationQueue(user, persistence.getIndexManager(user))
                        // Gathers every document key touched by any of this user's mutation
                        // batches. The set merges keys that appear in several batches.
                        val keys = HashSet<Any>()
                        for (batch in mutationQueue.allBatches()) {
                            keys.addAll(batch.keys())
                        }
                        val overlayCache = persistence.getOverlayCache(user)
                        val indexManager = persistence.getIndexManager(user)
                        val remoteCache = persistence.remoteDocumentCache
                        // Overlays are recalculated only for the documents behind those keys.
                        LocalDocumentsView(remoteCache, mutationQueue, overlayCache, indexManager)
                            .recalculateAndSaveOverlays(remoteCache.getAll(keys))
                    }
                    // The marker row is deleted only after every user has been processed, so a
                    // failure part-way leaves it in place and the rebuild runs again.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }

            9 -> {
                val p = target as AdPresenter
                val activity = p.callback as android.app.Activity
                val ad = p.loadedAd
                // The ad is shown only if one is loaded. loadedAd is cleared either way, so the
                // same ad is never shown twice.
                if (ad != null) {
                    ad.show(activity)
                }
                p.loadedAd = null
            }

            10 -> {
                val stream = (target as StreamObserver).stream as BaseStream
                com.bumptech.glide.e_2.h(
                    stream.javaClass.simpleName,
                    "(%x) Stream is open",
                    System.identityHashCode(stream)
                )
                stream.state = StreamState.Open
                stream.backoff.reset()
                // A health check is scheduled only when none is pending, so repeated opens do not
                // stack timers. StreamTask id 1 runs after HEALTH_CHECK_INTERVAL_MS.
                if (stream.healthCheck == null) {
                    val healthCheckTask = StreamTask(stream, 1)
                    val interval = BaseStream.HEALTH_CHECK_INTERVAL_MS
                    stream.healthCheck = stream.asyncQueue.enqueueAfterDelay(stream.healthTimerId, interval, healthCheckTask)
                }
            }

            11 -> {
                val tracker = target as OnlineStateTracker
                // The timer field is cleared first, because this run is the timer firing.
                tracker.onlineStateTimer = null
                com.bumptech.glide.d.p(
                    tracker.state == 1,
                    "Timer should be canceled if we transitioned to a different state."
                )
                tracker.logOfflineWarning("Backend didn't respond within 10 seconds\n")
                tracker.setAndBroadcastState(3)
            }

            12 -> {
                val error = target as Throwable
                // This branch never returns normally. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError with a longer message and the original as its cause, so callers
                // still see the same error type. Any other throwable is wrapped in a
                // RuntimeException.
                if (error is OutOfMemoryError) {
                    val oomError = OutOfMemoryError(
                        "Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    oomError.initCause(error)
                    throw oomError
                }
                throw RuntimeException(
                    "Internal error in Cloud Firestore (25.0.0).", error
                )
            }

            13 -> {
                val task = target as AsyncQueue
                (task.queue as AsyncQueue).checkThread()
                // When a future is still pending, cancelTask is called and the stored runnable is
                // run at once, rather than at its scheduled time. With no pending future, nothing
                // runs.
                if (task.scheduledFuture as ScheduledFuture<*>? != null) {
                    task.cancelTask()
                    (task.runnable as Runnable).run()
                }
            }

            14 -> {
                val editor = target as InputDialogBinding
                (editor.inputField as TextInputEditText).setText(null as String?)
            }

            15 -> {
                val surface = target as TouchPadSurfaceView
                // isTapped is set even when no command can be sent.
                surface.isTapped = true
                val controller = surface.touchListener
                // The tap command goes out only when a touch listener is attached and a non-null
                // remote is obtained from it.
                if (controller != null) {
                    val remote = androidx.recyclerview.widget.a.a(controller as ControlFragment)
                    if (remote != null) {
                        remote.sendCommand(TouchTapEvent(), RemoteEvent.TOUCH_PAD_TAP, null)
                    }
                }
            }

            16 -> {
                val helper = target as Coordinator
                // The deferred action runs on the coordinator's executor, not on the thread
                // running this task.
                val action = DeferredAction(helper, 4)
                (helper.executor as TaskExecutor).execute(action)
            }

            17 -> {
                val dialogRef = target as Ref.ObjectRef<*>
                // A null element, a wrong dialog type, or text shorter than two characters for
                // setSelection(2) all throw here. Each is caught and printed, leaving the cursor
                // unchanged.
                try {
                    val dialog = dialogRef.element!!
                    ((dialog as BindingDialog).binding as SelectionDialogBinding).theEditText.setSelection(2)
                } catch (e: Exception) {
                    println(e)
                }
            }

            else -> {
                val activity = target as SmartOnlineContainerActivity
                // Every id not matched above reaches this connect call with false.
                activity.viewModel.connect(activity, false)
            }
        }
    }
}
