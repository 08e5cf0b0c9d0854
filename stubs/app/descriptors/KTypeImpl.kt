// Stand-in for kotlin-reflect's KTypeImpl (internal there): a KType over a descriptor type.
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.KType

abstract class KTypeImpl : KType {
    abstract val type: KotlinType
}
