package app.connection3

import kotlinx.coroutines.CompletableDeferred

/**
 * Dialog dismiss callback: [kind] 0 completes [callback] with false (when it is set),
 * any other kind completes it with Unit.
 */
class DismissCallback(
    private val kind: Int,
    private val callback: CompletableDeferred<Any?>?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 0 tolerates a missing deferred; every other kind requires one and throws on
            // null.
            0 -> callback?.complete(false)
            else -> callback!!.complete(Unit)
        }
    }
}
