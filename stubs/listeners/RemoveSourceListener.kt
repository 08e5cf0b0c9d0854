// Stand-in for a Play Core review internal under the shortened name the merged code uses
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RemoveSourceListener(val service: Any, val source: Any, val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {}
}
