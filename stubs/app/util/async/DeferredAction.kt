// Stand-in for an async-queue internal of a library (obfuscated), for a library branch of app.cast.media.DispatchRunnable.
package app.util.async

class DeferredAction {
    class PendingCall(val state: Any) {
        fun execute() {
        }
    }

    var pendingCall: PendingCall? = null
    var scheduled: Any? = null

    fun enqueue(task: Runnable) {
    }
}
