// Stand-in for kotlin-reflect's empty Annotations object under the name the code uses.
package annotations

import names.QualifiedName

class AnnotationList : AnnotationsCollection {
    override fun findAnnotation(fqName: QualifiedName?): Annotated? = null

    override fun hasAnnotation(fqName: QualifiedName?): Boolean = false

    override fun isEmpty(): Boolean = true

    override fun iterator(): MutableIterator<Any?> = mutableListOf<Any?>().iterator()
}
