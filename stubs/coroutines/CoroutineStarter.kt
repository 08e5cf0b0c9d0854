// Stand-in for kotlinx.coroutines' resumeCancellableWith under the name the code calls.
package coroutines

import app.coroutine2.Continuation2

object CoroutineStarter {
    @JvmStatic
    fun resumeCancellable(continuation: Continuation2<*>, value: Any?, onCancellation: Any?) {
        continuation.resumeWith(value)
    }
}
