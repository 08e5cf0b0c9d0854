/*
 * Wraps a reflection-based Java element model behind the JavaElement interface and shows it only
 * through toString.
 */
package app.classindex

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement as JavaElementModel

internal class JavaElementHolder(private val javaElement: JavaElementModel) : JavaElement {

    override fun toString(): String {
        return JavaElementHolder::class.java.name + ": " + javaElement
    }

}
