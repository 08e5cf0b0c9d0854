// Stand-in for a library instance supplier interface under a shrunk name.
package provider

interface InstanceSupplier {
    fun create(): Any?
}
