// Stand-in for kotlin-reflect's CompositeAnnotations over the project's annotations interface.
package annotations

import names.QualifiedName

class CompositeAnnotations(private vararg val delegates: AnnotationsCollection) : AnnotationsCollection {
    override fun findAnnotation(fqName: QualifiedName?): Annotated? = delegates.firstNotNullOfOrNull { it.findAnnotation(fqName) }

    override fun hasAnnotation(fqName: QualifiedName?): Boolean = delegates.any { it.hasAnnotation(fqName) }

    override fun isEmpty(): Boolean = delegates.all { it.isEmpty() }

    /**
     * This stub copies every delegate's annotations into one list up front, unlike kotlin-reflect,
     * which chains them lazily through a sequence.
     */
    override fun iterator(): MutableIterator<Any?> = delegates.flatMap { it.toList() }.toMutableList().iterator()
}
