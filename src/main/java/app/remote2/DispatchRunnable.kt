/*
 * Runs one of many unrelated small jobs through a single Runnable: kind picks the job and payload
 * carries the object it acts on, cast in run() to the type that job expects. A kind paired with a
 * payload of the wrong type fails with a ClassCastException only when run() executes. Some jobs
 * post this same instance again to keep themselves going: the player tick (kind 10) and the
 * scheduler drain after a failure (kind 26). Kind 26 hands off to drainQueue, which keeps taking
 * tasks from a TaskScheduler until it returns none.
 */
package app.remote2

import adclient.AdLoaderStub
import adclient.AdManagerStub
import adclient.InitStatusStub
import adlog.AdLog
import adthread.AdThreadTask
import adthread.PendingWork
import adwork.AdWorker
import channelwork.ChannelTask
import limits.LimitIncrease
import player.SoundPlayer
import playerui.PlayerControls
import progress.SweepDirection
import rpc.AdaptiveValue
import rpc.DrainTask
import rpc.IdleTask
import rpc.ListenerTask
import rpc.RetryStream
import rpc.RpcChannel
import rpc.SerialTask
import rpc.ServerTask
import rpc.ShutdownTask
import rpc.StatusTask
import rpc.StreamTask
import rpc.Subchannel
import rpc.SubchannelOwner
import rpc.SubstreamTask
import rpcstatus.CallStatus
import rpctransport.AsyncWriter
import rpctransport.HttpTransport
import rpctransport.TransportStream
import sheets.SettleTracker
import tasks.ScheduledTask
import tasks.TaskScheduler
import tracing.Tracer
import util.ViewAnimations
import android.media.MediaPlayer
import android.os.Handler
import android.os.RemoteException
import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.gms.internal.ads.zzbnu
import com.google.android.gms.internal.ads.zzbzh
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.yarolegovich.discretescrollview.DiscreteScrollView
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Both fields are set once in init and never change, so a re-posted instance repeats the same job;
 * any kind outside 0 to 28 falls to the last branch, which casts payload to glide's m_2.
 */
class DispatchRunnable(payload: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val payload: Any?

    init {
        this.kind = kind
        this.payload = payload
    }

    // Runs scheduled tasks until none is left; on failure the loop is handed to a new thread
    private fun drainQueue() {
        while (true) {
            // The scheduler's monitor is held only while the next task is taken, so tasks run
            // without the lock; a null task ends the loop.
            val take: ScheduledTask? = synchronized(payload as TaskScheduler) {
                (payload as TaskScheduler).awaitNextTask()
            }
            take ?: return
            // Every task taken here must have a group; the !! throws if it is missing.
            val group = take.group!!
            // Timing is measured only when FINE logging is on; otherwise nanoTime is -1 and is
            // never read.
            val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
            val nanoTime: Long
            if (loggable) {
                nanoTime = System.nanoTime()
                ViewAnimations.logTask(take, group, "starting")
            } else {
                nanoTime = -1L
            }
            try {
                TaskScheduler.runTask(payload as TaskScheduler, take)
            } catch (e: Throwable) {
                try {
                    // Before the throwable escapes, this same runnable is queued on the backend's
                    // ThreadPoolExecutor so another thread keeps draining; the throwable is then
                    // rethrown, ending this loop, and the finally still logs the failed run.
                    val backend = (payload as TaskScheduler).backend
                    (backend.executor as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (loggable) {
                        ViewAnimations.logTask(take, group, "failed a run in ".plus(ViewAnimations.formatDuration(System.nanoTime() - nanoTime)))
                    }
                }
            }
            // Reached only when runTask returned normally.
            if (loggable) {
                ViewAnimations.logTask(take, group, "finished run in ".plus(ViewAnimations.formatDuration(System.nanoTime() - nanoTime)))
            }
        }
    }

    override fun run() {
        when (kind) {

            0 -> {
                // Cleans up references until interrupted; an interrupt is re-flagged and the loop ends
                val w3 = payload as TalvoLinController
                // remove() blocks until a reference is enqueued. After an interrupt the status is
                // restored and the thread stops cleaning up.
                try {
                    while (true) {
                        w3.cleanupReference(
                            (w3.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference,
                        )
                    }
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }

            // Reports a failed ad load by calling zze(1) on the loader's listener; a missing
            // listener means nothing happens, and a RemoteException is logged, not thrown.
            1 -> {
                val listener = (payload as AdLoaderStub).loader.listener
                if (listener != null) {
                    try {
                        listener.zze(1)
                    } catch (e: RemoteException) {
                        AdLog.logWarning(
                            "Could not notify onAdFailedToLoad event.",
                            e
                        )
                    }
                }
            }

            // Same as kind 1, but the listener is read straight from the AdManagerStub.
            2 -> {
                val listener = (payload as AdManagerStub).listener
                if (listener != null) {
                    try {
                        listener.zze(1)
                    } catch (e: RemoteException) {
                        AdLog.logWarning(
                            "Could not notify onAdFailedToLoad event.",
                            e
                        )
                    }
                }
            }

            3 -> {
                // Calls the init listener's zzb with an empty list; a remote failure is only
                // logged.
                val listener: zzbnu? = (payload as InitStatusStub).initListener
                if (listener != null) {
                    try {
                        listener.zzb(Collections.emptyList())
                    } catch (e: RemoteException) {
                        AdLog.logWarning("Could not notify onComplete event.", e)
                    }
                }
            }

            4 -> {
                // Here the payload itself is the listener, and a null payload is allowed and
                // skipped.
                val listener = payload as zzbzh?
                if (listener != null) {
                    try {
                        listener.zze(1)
                    } catch (e: RemoteException) {
                        AdLog.logError("#007 Could not call remote method.", e)
                    }
                }
            }

            5 -> {
                (payload as DiscreteScrollView).b()
            }

            6 -> {
                (payload as AdWorker).zzc()
            }

            7 -> {
                // The current thread is passed to AdThreadTask.zzc with the task before zza is
                // called.
                val thread = Thread.currentThread()
                val task = payload as AdThreadTask
                AdThreadTask.zzc(task, thread)
                task.zza()
            }

            8 -> {
                (payload as PendingWork).process()
            }

            9 -> {
                val tracker = payload as SettleTracker
                // settlingPosted is reset on every run, before the drag helper is checked.
                tracker.settlingPosted = false
                val helper: ViewDragHelper? = (tracker.behavior as BottomSheetBehavior<*>).M
                // While the ViewDragHelper still reports movement, the tracker continues toward
                // targetState; once it stops, l is called with targetState only if the behavior's
                // L equals 2.
                if (helper != null && helper.continueSettling(true)) {
                    tracker.continueSettling(tracker.targetState)
                } else {
                    val behavior = tracker.behavior as BottomSheetBehavior<*>
                    if (behavior.L == 2) {
                        behavior.l(tracker.targetState)
                    }
                }
            }

            10 -> {
                // Updates the shown position once a second while playing
                val player = payload as SoundPlayer
                val mediaPlayer: MediaPlayer? = player.mediaPlayer
                if (mediaPlayer != null) {
                    if (player.isPlaying) {
                        // currentPosition is in milliseconds and integer division truncates it, so
                        // 65432 ms shows as 65 seconds.
                        val seconds = mediaPlayer.currentPosition / 1000
                        val controls = player.getControls()
                        // While the controls report seeking, the text and seek bar are left alone
                        // so the shown position is not overwritten.
                        if (controls != null && !controls.isSeeking) {
                            controls.binding.timeText.setText(PlayerControls.formatSeconds(seconds))
                            controls.binding.seekBar.setProgress(seconds)
                        }
                        // Rescheduled only while playing; once playback stops or mediaPlayer is
                        // null the loop ends and has to be posted again to restart.
                        player.handler.postDelayed(this, 1000L)
                    }
                }
            }

            11 -> {
                val task = payload as SerialTask
                try {
                    // A throwable from Tracer.startTask or from the action is reported through the
                    // task, cast to TransportStream, instead of escaping this thread.
                    Tracer.startTask()
                    task.action.execute()
                } catch (e: Throwable) {
                    (task as TransportStream).reportFailure(e)
                }
            }

            12 -> {
                (payload as ListenerTask).listener.onReady()
            }

            13 -> {
                (payload as DrainTask).stream.drain()
            }

            14 -> {
                val subchannel = (payload as ShutdownTask).subchannel as Subchannel
                // The transport is read before both fields are cleared, so the subchannel no
                // longer refers to it by the time it is shut down with UNAVAILABLE.
                val transport = subchannel.activeTransport
                subchannel.shutdownHandle = null
                subchannel.activeTransport = null
                transport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"))
            }

            15 -> {
                ((payload as ChannelTask).channel as RpcChannel).reconnect()
            }

            16 -> {
                val channel = (payload as IdleTask).channel
                // checkThread is called before active is read, so this must run inside the
                // channel's sync context.
                channel.syncContext.checkThread()
                if (channel.active) {
                    channel.balancer.requestConnection()
                }
            }

            17 -> {
                val subchannel = (payload as SubchannelOwner).subchannel
                val status = RpcChannel.SHUTDOWN_STATUS
                // The shutdown status is delivered by a StatusTask of kind 0 on the subchannel's
                // own executor, not on this thread.
                val task = StatusTask(subchannel, status, 0)
                subchannel.executor.execute(task)
            }

            18 -> {
                (payload as StreamTask).stream.complete()
            }

            19 -> {
                val stream = payload as RetryStream
                // A cancelled stream gets no onReady.
                if (!stream.cancelled) {
                    stream.listener.onReady()
                }
            }

            20 -> {
                val task = payload as SubstreamTask
                val stream = task.owner.stream as RetryStream
                stream.drain(task.substream)
            }

            21 -> {
                (payload as ServerTask).runPending()
            }

            22 -> {
                // Flushes what is buffered, then closes the sink and the socket
                val writer = payload as AsyncWriter
                try {
                    val sink = writer.sink
                    if (sink != null) {
                        val buffer = writer.buffer
                        val size = buffer.size
                        // An empty buffer is not written; a write failure goes to the error
                        // handler and the closes below still run.
                        if (size > 0L) {
                            sink.write(buffer, size)
                        }
                    }
                } catch (e: IOException) {
                    (writer.errorHandler as HttpTransport).onException(e)
                }
                val errorHandler = writer.errorHandler
                // The sink and socket closes each have their own try, so a failure closing the
                // sink still lets the socket be closed.
                try {
                    writer.sink?.close()
                } catch (e: IOException) {
                    (errorHandler as HttpTransport).onException(e)
                }
                try {
                    writer.socket?.close()
                } catch (e: IOException) {
                    (errorHandler as HttpTransport).onException(e)
                }
            }

            23 -> {
                val request = payload as LimitIncrease
                val current = request.current
                // The new limit is double the value read, e.g. current 8 gives 16.
                val max = Math.max(2L * current, current)
                val limit = request.limit as AdaptiveValue
                // compareAndSet succeeds only if no other thread changed the value since current
                // was read, so only one of several racing requests raises it, and only a
                // successful raise is logged.
                if (limit.value.compareAndSet(current, max)) {
                    val logger: Logger = AdaptiveValue.logger
                    logger.log(Level.WARNING, "Increased {0} to {1}", arrayOf<Any?>(limit.name, max))
                }
            }

            24 -> {
                val transport = payload as HttpTransport
                // The reader task is started before the lock is taken; under the lock the stream
                // limit is raised to Int.MAX_VALUE and pending streams are started.
                transport.executor.execute(transport.readerTask)
                synchronized(transport.lock) {
                    transport.streamLimit = Int.MAX_VALUE
                    transport.startPendingStreams()
                }
            }

            25 -> {
                ((payload as TalvoLinController).threadFlag as ThreadLocal<Boolean>).set(true)
            }

            26 -> {
                drainQueue()
            }

            27 -> {
                // Keeps the indeterminate animation going, flipping direction each round
                val bar = payload as CircularProgressBar
                // Nothing happens once indeterminate mode is off.
                if (bar.indeterminateMode) {
                    val handler: Handler? = bar.b_2
                    // bar.H is posted 1500 ms ahead, the same length as the animation started
                    // below; without a handler nothing is posted.
                    if (handler != null) {
                        handler.postDelayed(bar.H, 1500L)
                    }
                    // Direction and target follow the same test on F: when it holds, the sweep
                    // goes TO_LEFT and animates to 0, otherwise TO_RIGHT and animates to
                    // progressMax.
                    CircularProgressBar.a(bar, if (CircularProgressBar.e(bar.F)) SweepDirection.TO_LEFT else SweepDirection.TO_RIGHT)
                    if (CircularProgressBar.e(bar.F)) {
                        CircularProgressBar.h(bar, 0.0F, 1500L, 12)
                    } else {
                        CircularProgressBar.h(bar, bar.progressMax, 1500L, 12)
                    }
                }
            }

            28 -> {
                val n: View = (payload as TextInputLayout).c.n
                // The click is performed on n, then jumpDrawablesToCurrentState skips the drawable
                // transitions that the click would animate.
                n.performClick()
                n.jumpDrawablesToCurrentState()
            }

            else -> {
                val manager = payload as com.bumptech.glide.m_2
                manager.c.a(manager)
            }
        }
    }
}
