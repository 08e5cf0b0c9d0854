// Stand-in for a Play Core review internal under the shortened name the merged code uses
package reviewflow

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewFlowListener(val manager: Any, val activity: Any, val callback: Any, val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        (callback as? callbacks.UnaryAction)?.invoke(task)
    }
}
