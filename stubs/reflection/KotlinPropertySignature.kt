// Stand-in for kotlin-reflect's JvmPropertySignature.KotlinProperty as the code reads it.
package reflection

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

class KotlinPropertySignature(@JvmField val proto: Accessors, @JvmField val nameResolver: NameResolver) {
    class Accessors(@JvmField val flags: Int, @JvmField val getter: Method?, @JvmField val setter: Method?)

    class Method(@JvmField val nameIndex: Int, @JvmField val descIndex: Int)
}
