/*
 * Holds annotation descriptors that the given function computes on first use through a LazyValue
 * delegate, and answers emptiness, iteration and lookup by qualified name from that cached list.
 */
package descriptors

import annotations.Annotated
import annotations.AnnotationDescriptor
import annotations.AnnotationsCollection
import app.util3.getValue
import storage.BasicStorageManager
import storage.LazyValue
import storage.StorageManager
import names.QualifiedName

open class LazyAnnotations(storageManager: StorageManager, computation: () -> List<AnnotationDescriptor>) : AnnotationsCollection {
    /**
     * The storage manager must be a BasicStorageManager, or this cast throws.
     */
    private val annotations: List<AnnotationDescriptor> by LazyValue(storageManager as BasicStorageManager, computation)

    override fun isEmpty(): Boolean = annotations.isEmpty()

    /**
     * Iterates over a fresh copy, so removing through the iterator leaves the cached list
     * unchanged.
     */
    final override fun iterator(): MutableIterator<AnnotationDescriptor> = annotations.toMutableList().iterator()

    /** The first of these annotations named [fqName], or null. */
    override fun findAnnotation(fqName: QualifiedName): Annotated? =
        annotations.firstOrNull { (it as? Annotated)?.fqName == fqName } as Annotated?

    override fun hasAnnotation(fqName: QualifiedName): Boolean = findAnnotation(fqName) != null
}
