// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId

class OuterClassIdFunction : (ClassId) -> ClassId? {
    override fun invoke(classId: ClassId): ClassId? = classId.outerClassId

    companion object {
        @JvmField
        val INSTANCE = OuterClassIdFunction()
    }
}
