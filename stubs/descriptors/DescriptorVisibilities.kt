// Stand-in for kotlin-reflect's DescriptorVisibilities under the shortened name the merged code uses
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities as Visibilities

object DescriptorVisibilities {
    @JvmField val PRIVATE: DescriptorVisibility = Visibilities.PRIVATE
    @JvmField val PRIVATE_TO_THIS: DescriptorVisibility = Visibilities.PRIVATE_TO_THIS
    @JvmField val PROTECTED: DescriptorVisibility = Visibilities.PROTECTED
    @JvmField val INTERNAL: DescriptorVisibility = Visibilities.INTERNAL
    @JvmField val PUBLIC: DescriptorVisibility = Visibilities.PUBLIC
    @JvmField val LOCAL: DescriptorVisibility = Visibilities.LOCAL

    /** The private visibility, under the name the reflection code reads. */
    @JvmField val privateVisibility: DescriptorVisibility = Visibilities.PRIVATE
}
