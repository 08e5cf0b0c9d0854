// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package capabilities

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability

object ModuleCapabilities {
    @JvmField
    val defaultKey: ModuleCapability<Any> = ModuleCapability("defaultKey")
}
