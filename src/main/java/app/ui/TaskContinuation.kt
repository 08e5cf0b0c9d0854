/*
 * Forwards a finished task's result or failure into a TaskCompletionSource, completing that
 * source's task.
 */
package app.ui

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Passes the outcome of a task on to [source] (kind 2). */
class TaskContinuation(private val source: TaskCompletionSource<Any>, private val kind: Int) : Continuation<Any, Any?> {
    override fun then(task: Task<Any>): Any? {
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            // A failed task with no exception still fails the source, with an
            // IllegalStateException.
            source.setException(task.exception ?: IllegalStateException("Task failed"))
        }
        return null
    }
}
