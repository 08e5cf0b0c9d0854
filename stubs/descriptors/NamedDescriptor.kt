// Stand-in for kotlin-reflect's Named descriptor as the code calls it (name as a function).
package descriptors

interface NamedDescriptor {
    fun name(): Any?
}
