// Stand-in for AnnotationsContainer (kotlin-reflect internals; declared only so the merged callback compiles).
package binaryclass;

public class AnnotationsContainer {
    public AnnotationsContainer(java.util.Map<?, ?> memberAnnotations, java.util.Map<?, ?> propertyConstants, java.util.Map<?, ?> defaultValues) {
    }
}
