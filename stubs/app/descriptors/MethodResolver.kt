// Stand-in for kotlin-reflect's KDeclarationContainerImpl.LOCAL_PROPERTY_SIGNATURE under a shrunk name.
package app.descriptors

object MethodResolver {
    @JvmField
    val localSignature = Regex("<v#(\\d+)>")
}
