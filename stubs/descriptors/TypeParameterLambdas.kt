// Stand-in for kotlin-reflect's computeConstructorTypeParameters lambdas under a shrunk name.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as RealCallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

object TypeParameterLambdas {
    @JvmField
    val parentFilter: (DeclarationDescriptor) -> Boolean = { it is RealCallableDescriptor }

    @JvmField
    val typeParametersOf: (DeclarationDescriptor) -> Sequence<TypeParameterDescriptor> =
        { ((it as? RealCallableDescriptor)?.typeParameters ?: emptyList()).asSequence() }
}
