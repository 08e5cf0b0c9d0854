// Stand-in for a kotlin-reflect collection helper under a shrunk name.
package collect

object ListUtilsKt {
    @JvmStatic
    fun containsElement(collection: Collection<*>, element: Any?): Boolean = collection.contains(element)
}
