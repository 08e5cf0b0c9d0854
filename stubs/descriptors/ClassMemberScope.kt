// Stand-in for kotlin-reflect's DeserializedClassMemberScope as the code reads it.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter

interface ClassMemberScope {
    val classDescriptor: ClassDescriptor

    fun collectDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<*>
}
