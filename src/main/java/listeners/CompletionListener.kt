package listeners

import callbacks.FetchCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Reports the end of a task to [callback]. Kind 1: a remote-config fetch, reported as its success.
 */
class CompletionListener<T>(private val callback: FetchCallback?, private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            // Only kind 1 reports; a failed or cancelled task gives false.
            1 -> callback?.invoke(task.isSuccessful)
        }
    }
}
