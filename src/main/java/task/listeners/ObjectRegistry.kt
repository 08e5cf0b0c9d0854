package task.listeners

/** The downloads that run: [registry] by file name, [entries] in start order. */
object ObjectRegistry {
    @JvmField
    val entries = ArrayList<Any?>()

    @JvmField
    val registry = HashMap<String, Any?>()
}
