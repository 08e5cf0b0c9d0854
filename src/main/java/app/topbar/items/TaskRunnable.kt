/*
 * Runs one of several unrelated jobs, picking the job by taskNumber and casting the four untyped
 * arguments to what that job needs. Jobs 0 and 1 lay out the top bar's floating view and strip
 * view, and jobs 2 and 3 hand off to the helper functions below. Job 4 waits on a task and passes
 * its result to a handler, job 5 schedules an event through a looked-up backend, and every other
 * value pads the remote screen below the top bar. A wrong argument type for the chosen job throws
 * ClassCastException.
 */
package app.topbar.items

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import app.remote.ui.RemoteFragment
import app.strip.CollectionStripView
import app.strip.WidthCalculationRunnable
import app.remote.CastLambda as StripItemsTask
import app.ui.motion.alignTopToParent
import app.ui.selection.SelectableAdapter
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView
import com.bravovik.remoteforsamsung.topbar.TopBarView
import databinding.TopBarBinding
import display.ReflectionType
import handling.TaskHandler
import params.TaskParams
import results.TaskResult
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.reflect.KFunction1
import l0.p_2

class TaskRunnable(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val taskNumber: Int
) : Runnable {

    override fun run() {
        if (taskNumber == 0) {
            val floatingRV = arg1 as FloatingRecycleView
            val binding = arg2 as TopBarBinding
            val adapter = arg3 as SelectableAdapter
            val completion = arg4 as KFunction1<FloatingRecycleView, Unit>

            val layoutParams = floatingRV.layoutParams as ConstraintLayout.LayoutParams
            val location = IntArray(2)
            binding.barView.getLocationOnScreen(location)

            // In left-to-right layouts the start margin copies the bar's left edge on screen. For
            // right-to-left it becomes the gap between the bar's right edge and the screen edge: a
            // 1080 display with a bar at x 40 that is 1000 wide gives 40.
            var marginStart = location[0]
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR) {
                val displayWidth = ReflectionType.screenWidth()
                val rightEdgeOfBar = location[0] + binding.barView.measuredWidth
                marginStart = displayWidth - rightEdgeOfBar
            }

            // These edits change the params object the view already holds, but only the
            // reassignment below requests a new layout, so that layout comes after the adapter
            // refresh and the completion call.
            layoutParams.marginStart = marginStart
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            adapter.notifyDataSetChanged()
            completion.invoke(floatingRV)

            floatingRV.layoutParams = layoutParams
        } else if (taskNumber == 1) {
            val rv = arg1 as CollectionStripView
            val bar = arg2 as ConstraintLayout
            val bankItems = arg3 as HashMap<*, *>
            val propertiesHashmap = arg4 as HashMap<*, *>?

            rv.mode = bar.y.toInt()
            bar.alignTopToParent(rv.mode)
            bar.addView(rv, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

            val task = StripItemsTask(rv, bankItems, propertiesHashmap, 3)
            val adapterSize = rv.resources.getDimension(R.dimen.barFoldedHeight)
            val floatingRV = rv.binding.recyclerView
            val recycleViewParent = floatingRV.parent as ViewGroup
            // Posting queues the width calculation after the current message, so it runs once rv
            // has been added and this method has returned.
            recycleViewParent.post(WidthCalculationRunnable(recycleViewParent, rv, adapterSize, task))
        } else if (taskNumber == 2) {
            val mediaPeriodId = arg3 as MediaSource.MediaPeriodId?
            val mediaLoadData = arg4 as MediaLoadData?
            dispatchDownstreamFormat(
                arg1 as MediaSourceEventListener.EventDispatcher?,
                arg2 as MediaSourceEventListener?,
                mediaPeriodId,
                mediaLoadData
            )
        } else if (taskNumber == 3) {
            val global = arg3 as Configuration?
            val database = arg4 as WorkDatabase?
            rescheduleWork(arg1 as List<*>?, arg2 as WorkGenerationalId?, global, database)
        } else if (taskNumber == 4) {
            val taskCompletionSource = arg2 as TaskCompletionSource<*>
            val context = arg3 as Context?
            val params = arg4 as TaskParams?
            val handler = arg1 as TaskHandler
            // Tasks.await blocks the calling thread until the task finishes. An interrupt or a
            // failed task is rethrown wrapped in RuntimeException, and in that case the handler is
            // not called.
            try {
                val result = Tasks.await(taskCompletionSource.task)
                handler.onTaskResult(context, result as TaskResult?, params)
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            } catch (e2: ExecutionException) {
                throw RuntimeException(e2)
            }
        } else if (taskNumber == 5) {
            val transportContext = arg2 as p_2
            val taskCompletionSource = arg3 as i0.f
            val event = arg4 as l0.h?
            val scheduler = arg1 as q0.a
            val logger = q0.a.f
            // Every path ends in exactly one call to taskCompletionSource.d. That call gets an
            // IllegalArgumentException when the lookup by transportContext.a returns null, gets
            // null once the section has been passed to s, or gets any exception thrown on the way,
            // which is also logged.
            try {
                val backend = scheduler.c.a((transportContext as l0.i_2).a)
                if (backend == null) {
                    val message = "Transport backend '" + transportContext.a + "' is not registered"
                    logger.warning(message)
                    taskCompletionSource.d(IllegalArgumentException(message))
                } else {
                    val decorated = (backend as j0.b).a(event)
                    val backendRegistry = scheduler.e
                    val section = androidx.transition.a(scheduler, transportContext, decorated, 3)
                    (backendRegistry as s0.h).s(section)
                    taskCompletionSource.d(null)
                }
            } catch (e: Exception) {
                logger.warning("Error scheduling event " + e.message)
                taskCompletionSource.d(e)
            }
        } else {
            val remoteFragment = arg1 as RemoteFragment
            val topBarView = arg2 as TopBarView
            val activity = arg3 as Context
            val binding = remoteFragment.binding
            // Padding is applied, and arg4 is run, only when the fragment's binding and its
            // contentLayout both exist; otherwise nothing happens.
            if (binding != null) {
                val root = binding.contentLayout as ConstraintLayout?
                if (root != null) {
                    val location = IntArray(2)
                    topBarView.getLocationOnScreen(location)
                    // The bar's screen y is divided by density before it is added to the bar's
                    // measured height: a y of 96 with density 3 gives 32, and a bar 168 high then
                    // yields a top padding of 200.
                    val layoutOffset = (location[1].toFloat() / activity.resources.displayMetrics.density).toInt()
                    val viewHeight = topBarView.measuredHeight
                    root.setPadding(0, viewHeight + layoutOffset, 0, 0)
                    val runnable = arg4 as Runnable?
                    runnable?.run()
                }
            }
        }
    }
}

/** Reports the downstream format of [data] to [listener], as [dispatcher]'s window. */
private fun dispatchDownstreamFormat(
    dispatcher: MediaSourceEventListener.EventDispatcher?,
    listener: MediaSourceEventListener?,
    periodId: MediaSource.MediaPeriodId?,
    data: MediaLoadData?,
) {
    // A missing dispatcher, listener or data skips the event, while a null periodId is passed on
    // as it is.
    if (dispatcher == null || listener == null || data == null) return
    listener.onDownstreamFormatChanged(dispatcher.windowIndex, periodId, data)
}

/** Cancels the work [id] in every scheduler and schedules the pending work again. */
private fun rescheduleWork(schedulers: List<*>?, id: WorkGenerationalId?, configuration: Configuration?, database: WorkDatabase?) {
    // Entries that are not Schedulers are dropped, and a null list stops both the cancelling and
    // the rescheduling.
    val list = schedulers?.filterIsInstance<androidx.work.impl.Scheduler>() ?: return
    if (id != null) list.forEach { it.cancel(id.workSpecId) }
    // Cancelling above needs only the id, but rescheduling also needs both the configuration and
    // the database.
    if (configuration != null && database != null) Schedulers.schedule(configuration, database, list)
}
