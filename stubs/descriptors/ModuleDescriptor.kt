// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ModuleDescriptor {
    fun getCapability(key: Any): Any?
    fun getPackage(fqName: FqName): Any
}
