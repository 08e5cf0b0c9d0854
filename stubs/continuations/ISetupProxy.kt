// Stand-in for a Firebase Auth continuation merged into app.helpers.AppHelpers (not served)
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class ISetupProxy(val kind: Int, val flag: Boolean) : Continuation<Any?, Task<Any?>> {
    var owner: Any? = null

    override fun then(task: Task<Any?>): Task<Any?> = task
}
