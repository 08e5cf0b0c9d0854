// Stand-in for kotlin-reflect's inline class checks under a shrunk name.
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt

object InlineClassChecks {
    @JvmStatic
    fun isInlineClassProperty(descriptor: VariableDescriptor): Boolean = InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(descriptor)
}
