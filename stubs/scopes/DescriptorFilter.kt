// Stand-in for kotlin-reflect's DescriptorKindFilter.ALL under a shrunk name.
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter

object DescriptorFilter {
    @JvmField
    val defaultFilter: DescriptorKindFilter = DescriptorKindFilter.ALL
}
