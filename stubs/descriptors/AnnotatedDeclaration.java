// Stand-in for AnnotatedDeclaration (kotlin-reflect internals; declared only so the merged action compiles).
package descriptors;

public interface AnnotatedDeclaration {
    annotations.AnnotationsCollection getAnnotations();
}
