package app.classindex

import elements.JavaElement
import javamodel.JavaElementModel

/**
 * Wraps a model so it can be passed where a JavaElement is expected.
 */
internal class JavaElementHolder(private val javaElement: JavaElementModel) : JavaElement {

    override fun toString(): String {
        return JavaElementHolder::class.java.name + ": " + javaElement
    }

}
