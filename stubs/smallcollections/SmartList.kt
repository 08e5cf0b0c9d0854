// Stand-in for kotlin-reflect's SmartList, read through its element count.
package smallcollections

class SmartList<E> : kotlin.reflect.jvm.internal.impl.utils.SmartList<E>() {
    val elementCount: Int
        get() = size
}
