// Stand-in for a library object factory interface under a shrunk name.
package factory

interface ObjectFactory {
    fun create(): Any?
}
