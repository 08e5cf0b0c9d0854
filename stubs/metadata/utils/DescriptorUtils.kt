// Stand-in for kotlin-reflect's JvmProtoBufUtil.getJvmFieldSignature under a shrunk name.
package metadata.utils

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

object DescriptorUtils {
    @JvmStatic
    fun propertyDescriptor(proto: ProtoBuf.Property, nameResolver: NameResolver, typeTable: TypeTable, strict: Boolean): JvmMemberSignature.Field? =
        JvmProtoBufUtil.INSTANCE.getJvmFieldSignature(proto, nameResolver, typeTable, strict)
}
