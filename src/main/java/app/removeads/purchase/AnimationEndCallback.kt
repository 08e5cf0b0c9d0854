package app.removeads.purchase

import dispatch.CallbackDispatcher
import functions.CallbackFunction

/** Runs the wrapped callback, or hands it to [CallbackDispatcher] when [kind] is 1. */
class AnimationEndCallback(
    private val callback: () -> Unit,
    private val kind: Int,
) : Runnable {
    /**
     * Kind 1 requires the callback to also be a CallbackFunction, or the cast throws. Other kinds
     * run it directly.
     */
    override fun run() {
        val tmp0 = callback
        when (kind) {
            0 -> tmp0()
            1 -> CallbackDispatcher.dispatch(tmp0 as CallbackFunction)
            else -> tmp0()
        }
    }
}
