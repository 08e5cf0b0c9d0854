// Stand-in for Gson's ObjectConstructor under a shrunk name.
package holder

interface ValueFactory {
    fun construct(): Any?
}
