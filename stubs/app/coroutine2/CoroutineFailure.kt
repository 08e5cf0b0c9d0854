// Stand-in for kotlinx.coroutines' CompletedExceptionally (internal there).
package app.coroutine2

open class CoroutineFailure(@JvmField val cause: Throwable, handled: Boolean) {
    @JvmField
    var handled: Boolean = handled
}
