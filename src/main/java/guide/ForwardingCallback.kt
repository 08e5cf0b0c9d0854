package guide

import com.google.android.gms.tasks.OnSuccessListener

/** Kind 2: hands a result on to [target] (a one-argument function). */
class ForwardingCallback(private val kind: Int, private val target: Any?) : OnSuccessListener<Any?> {
    /**
     * Any one-argument function passes the cast; other targets drop the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as? (Any?) -> Any?)?.invoke(result)
    }
}
