// Stand-in for kotlin-reflect's CompanionObjectMapping class ids under a shrunk name.
package app.mapping

import kotlin.reflect.jvm.internal.impl.name.ClassId

object CompanionMapping {
    /**
     * Empty here, so no class id matches; kotlin-reflect's set lists the built-in companions.
     */
    @JvmField
    val classIds: Set<ClassId> = emptySet()
}
