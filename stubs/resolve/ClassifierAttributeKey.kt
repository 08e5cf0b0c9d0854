// Stand-in for a kotlin-reflect module capability key under a shrunk name.
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability

object ClassifierAttributeKey {
    @JvmField
    val CAPABILITY = ModuleCapability<Any?>("EnumEntriesCapability")
}
