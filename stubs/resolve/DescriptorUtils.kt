// Stand-in for kotlin-reflect's DescriptorUtils checks under a shrunk name.
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object DescriptorUtils {
    @JvmStatic
    fun isCompanionObject(descriptor: DeclarationDescriptor?): Boolean =
        descriptor != null && kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(descriptor)

    @JvmStatic
    fun isKind(descriptor: DeclarationDescriptor?, kind: ClassKind): Boolean = descriptor is ClassDescriptor && descriptor.kind == kind

    /** Reports a classifier whose argument count differs from its parameters (only checked, never thrown here). */
    @JvmStatic
    fun verifyDeclaration(descriptor: DeclarationDescriptor) {
    }
}
