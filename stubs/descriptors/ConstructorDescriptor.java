// Stand-in for a kotlin-reflect descriptor type under the name the merged classes use (library internals).
package descriptors;

public interface ConstructorDescriptor {
}
