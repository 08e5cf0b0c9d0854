package S7

/** The search for the services of the TV the smart remote is connected to. */
object ServiceSearcherProvider {
    private val searcher = ServiceSearcher()

    @JvmStatic
    fun instance(): ServiceSearcher = searcher

    /**
     * The state of the search: [listener] is told about found services, [count] counts the
     * searches since it was reset, [mode] is the kind of search and [active] whether one runs.
     */
    class ServiceSearcher {
        var count = 0
        var listener: Any? = null
        var mode = 0
        var active = false

        /** Starts another search; [force] starts it even while one runs. */
        fun update(force: Boolean) {
            if (active && !force) return
            active = true
            count++
        }
    }
}
