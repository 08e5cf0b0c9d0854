// Stand-in for the stdlib's flatten iterator selector under a shrunk name.
package sequences

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

object IteratorSelector {
    @JvmField
    val instance: (Sequence<TypeParameterDescriptor>) -> Iterator<TypeParameterDescriptor> = { it.iterator() }
}
