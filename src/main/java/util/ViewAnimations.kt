package util

import android.view.View
import app.multiplex.MultiHandler

/** Animations of the TV list, and the remote config it reads. */
object ViewAnimations {
    /** The remote config handler, made on first use. */
    @JvmStatic
    var cachedConfig: MultiHandler? = null

    /** Folds [view] away after [delay] ms and hides it; [onEnd] runs at the end. [flags], [mask] are unused. */
    @JvmStatic
    fun collapse(view: View, delay: Long, onEnd: Runnable?, flags: Int, mask: Int) {
        view.animate().alpha(0f).scaleY(0f).setStartDelay(delay).setDuration(200L).withEndAction {
            view.visibility = View.GONE
            view.scaleY = 1f
            onEnd?.run()
        }.start()
    }

    /** Logs [message] about [task] of [group] to the task scheduler's log. */
    @JvmStatic
    fun logTask(task: tasks.ScheduledTask, group: Any, message: String) {
        tasks.TaskScheduler.logger.fine("$group $message: $task")
    }

    /** [nanos] as a short text in ms. */
    @JvmStatic
    fun formatDuration(nanos: Long): String = "${nanos / 1_000_000} ms"
}
