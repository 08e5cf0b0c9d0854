// Stand-in for AnnotationReader (kotlin-reflect internals; declared only so the merged callback compiles).
package annotationreading;

public final class AnnotationReader {
    public static void processArguments(Object visitor, java.lang.annotation.Annotation annotation, Class<?> annotationClass) {
    }
}
