// Stand-in for the protobuf presence bits the code reads as flags, and Type's outer type read under the name the code uses.
package app.util3

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf

val JvmProtoBuf.JvmPropertySignature.flags: Int
    get() = (if (hasField()) 1 else 0) or (if (hasSyntheticMethod()) 2 else 0) or
        (if (hasGetter()) 4 else 0) or (if (hasSetter()) 8 else 0) or (if (hasDelegateMethod()) 16 else 0)

val ProtoBuf.Type.expandedType: ProtoBuf.Type
    get() = outerType

val ProtoBuf.Type.expandedTypeId: Int
    get() = outerTypeId
