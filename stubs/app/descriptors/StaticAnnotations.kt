// Stand-in for kotlin-reflect's JvmStatic annotation name under a shrunk name.
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

object StaticAnnotations {
    @JvmField
    val jvmStaticName = FqName("kotlin.jvm.JvmStatic")
}
