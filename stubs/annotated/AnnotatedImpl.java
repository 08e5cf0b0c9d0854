// Stand-in for AnnotatedImpl (kotlin-reflect internals; declared only so the merged action compiles).
package annotated;

public interface AnnotatedImpl {
    Object getAnnotations();
}
