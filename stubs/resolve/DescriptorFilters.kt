// Stand-in for kotlin-reflect's DescriptorUtils checks under a shrunk name.
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import descriptors.ModuleDescriptor

object DescriptorFilters {
    @JvmStatic
    fun isKindOf(descriptor: Any?, kind: ClassKind): Boolean = descriptor is ClassDescriptor && descriptor.kind == kind

    @JvmStatic
    fun getModule(descriptor: ClassDescriptor): ModuleDescriptor = DescriptorUtils.getContainingModule(descriptor)
}
