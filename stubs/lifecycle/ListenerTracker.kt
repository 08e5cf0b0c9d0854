// Stand-in for Firebase's activity lifecycle listener registry (Firebase Storage is not served).
package lifecycle

class ListenerTracker private constructor() {
    private val listeners = HashSet<Any?>()

    fun remove(listener: Any?) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    companion object {
        @JvmField
        val instance = ListenerTracker()
    }
}
