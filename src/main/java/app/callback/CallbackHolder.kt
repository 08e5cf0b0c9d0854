package app.callback

/** Holds the callbacks registered for [owner]. */
class CallbackHolder(val owner: Any) {
    /**
     * A plain ArrayList that takes any callback type, duplicates included.
     */
    val callbacks = ArrayList<Any>()
}
