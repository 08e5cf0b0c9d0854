// Stand-in for LazyAnnotations (kotlin-reflect internals; declared only so the merged action compiles).
package javadescriptors;

public class LazyAnnotations {
    public LazyAnnotations(Object context, javastructure.ClassProto owner) {
    }
}
