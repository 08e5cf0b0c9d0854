// Stand-in for kotlin-reflect's StandardNames class ids under a shrunk name.
package names

import kotlin.reflect.jvm.internal.impl.name.FqName

object SpecialNameMaps {
    @JvmField
    val ENUM_ENTRIES: ClassId = ClassId.topLevel(FqName("kotlin.enums.EnumEntries"))
}
