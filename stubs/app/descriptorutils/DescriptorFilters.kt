// Stand-in for kotlin-reflect's DescriptorUtils.isCompanionObject under a shrunk name.
package app.descriptorutils

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

object DescriptorFilters {
    @JvmStatic
    fun isCompanionObject(descriptor: DeclarationDescriptor?): Boolean = descriptor != null && DescriptorUtils.isCompanionObject(descriptor)
}
