// Stand-in for AnnotationExtensions (kotlin-reflect internals; declared only so the merged callback compiles).
package collectionutils;

public final class AnnotationExtensions {
    /**
     * Always null; Kotlin's annotationClass never returns null.
     */
    public static Object annotationClass(java.lang.annotation.Annotation annotation) {
        return null;
    }
    public static Class<?> toJavaClass(Object kClass) {
        return null;
    }
}
