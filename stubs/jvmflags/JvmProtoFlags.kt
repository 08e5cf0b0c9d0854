// Stand-in for kotlin-reflect's JvmProtoBufUtil.isMovedFromInterfaceCompanion under a shrunk name.
package jvmflags

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

object JvmProtoFlags {
    @JvmStatic
    fun hasFlag(proto: ProtoBuf.Property): Boolean = JvmProtoBufUtil.isMovedFromInterfaceCompanion(proto)
}
