// Stand-in for an async-queue internal of a library (obfuscated), for a library branch of app.cast.media.DispatchRunnable.
package app.remote2

class IndexedRunnable(val owner: Any, val index: Int) : Runnable {
    override fun run() {
    }
}
