// Stand-in for the stdlib's createCoroutineUnintercepted/intercepted under the names the code calls.
package app.proxy

import app.coroutine2.Continuation2

object EnumEntriesKt {
    /**
     * Ignores block and receiver; the stdlib's version returns a new continuation that runs block.
     */
    @JvmStatic
    fun createUnintercepted(block: Any?, receiver: Continuation2<*>, completion: Continuation2<*>): Continuation2<*> = completion

    @JvmStatic
    fun intercepted(continuation: Continuation2<*>): Continuation2<*> = continuation
}
