// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassIdMapper : (ClassId) -> Int {
    override fun invoke(classId: ClassId): Int = 0

    companion object {
        @JvmField
        val INSTANCE = ClassIdMapper()
    }
}
