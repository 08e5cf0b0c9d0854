// Stand-in for kotlin-reflect's DescriptorUtilsKt lookups under a shrunk name.
package hiddenapi.filter

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object BuiltInsProvider {
    @JvmField
    var clinitTrigger: Int = 0

    @JvmStatic
    fun getBuiltIns(descriptor: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(descriptor)

    @JvmStatic
    fun classIdOf(descriptor: ClassifierDescriptor): ClassId? = DescriptorUtilsKt.getClassId(descriptor)

    @JvmStatic
    fun classId(descriptor: DeclarationDescriptor?): ClassId? = (descriptor as? ClassifierDescriptor)?.let { DescriptorUtilsKt.getClassId(it) }
}
