/*
 * Declares an iterable group of annotations with lookup and presence checks by qualified name.
 */
package annotations;

import names.QualifiedName;

public interface AnnotationsCollection extends Iterable, markers.MappedMarker {
    Annotated findAnnotation(QualifiedName fqName);

    boolean hasAnnotation(QualifiedName fqName);

    boolean isEmpty();
}
