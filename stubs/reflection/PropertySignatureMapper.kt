// Stand-in for kotlin-reflect's RuntimeTypeMapper.mapPropertySignature under a shrunk name.
package reflection

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

object PropertySignatureMapper {
    /**
     * Always throws; kotlin-reflect throws only for unknown property origins.
     */
    @JvmStatic
    fun map(descriptor: PropertyDescriptor): Any = throw reflecterrors.ReflectionError("Unknown origin of ")
}
