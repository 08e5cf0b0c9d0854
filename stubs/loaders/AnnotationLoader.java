// Stand-in for AnnotationLoader (kotlin-reflect internals; declared only so the merged callback compiles).
package loaders;

public interface AnnotationLoader {
    Object loadAnnotation(Object classId, Object source, java.util.ArrayList<?> result);
}
