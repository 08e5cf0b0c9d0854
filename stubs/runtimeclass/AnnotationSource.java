// Stand-in for AnnotationSource (kotlin-reflect internals; declared only so the merged callback compiles).
package runtimeclass;

public class AnnotationSource {
    public AnnotationSource(java.lang.annotation.Annotation annotation) {
    }
}
