package tasks

import app.remote2.RemoteTaskHandler

/** Kind 12: the TV list has been shown, so it takes taps again. [binding] is the list's page. */
class TaskDispatcher(private val kind: Int, private val binding: Any?, private val listener: Any?) : Runnable {
    override fun run() {
        (listener as? RemoteTaskHandler)?.isReady = true
    }
}
