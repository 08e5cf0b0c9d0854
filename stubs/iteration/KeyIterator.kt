// Stand-in for Firestore internals (Firestore is not served): the key iterator of an immutable sorted set.
package iteration

class KeyIterator(@JvmField val inner: Iterator<Any?>) : Iterator<Any?> {
    override fun hasNext(): Boolean = inner.hasNext()

    override fun next(): Any? = inner.next()
}
