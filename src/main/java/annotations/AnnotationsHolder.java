/*
 * Holds one shared empty AnnotationList, created once when the class loads.
 */
package annotations;

public final class AnnotationsHolder {
    public static final AnnotationList EMPTY = new AnnotationList();
}
