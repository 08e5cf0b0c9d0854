/*
 * Supplies one of two results for a ClassMemberScope, chosen by an integer kind that is fixed at
 * construction: either the scope's collected descriptors, under the default kind filter and an
 * accept-all name filter, or the supertypes of its class.
 */
package descriptors

import kotlin.jvm.internal.Lambda
import lookup.LookupSource
import scopes.DescriptorFilter
import scopes.NameFilter
import types.TypeConstructorBase

class LazyDescriptorValue(private val owner: ClassMemberScope, private val kind: Int) : Lambda<Any>(0), () -> Any {

    // kind 0 collects the owner's descriptors, any other kind yields the class's supertypes
    override fun invoke(): Any {
        val owner = this.owner
        return when (kind) {
            0 -> {
                val kindFilter = DescriptorFilter.defaultFilter
                val nameFilter = NameFilter.acceptAll
                val location = LookupSource.FROM_BUILTINS
                owner.collectDescriptors(kindFilter, nameFilter)
            }
            else -> {
                val classDescriptor = owner.classDescriptor
                // Throws ClassCastException if the type constructor is not a TypeConstructorBase.
                val supertypes = (classDescriptor.typeConstructor as TypeConstructorBase).supertypes
                supertypes
            }
        }
    }

}
