// Stand-in for DeclarationDescriptor (kotlin-reflect internals; declared only so the merged classes compile).
package descriptors;

public interface DeclarationDescriptor {
    default Object getAnnotations() { return null; }
}
