// Stand-in for kotlin.coroutines.Continuation as the code calls it (resumed with a raw result or failure).
package app.coroutine2

interface Continuation2<in T> {
    fun resumeWith(result: Any?)
}
