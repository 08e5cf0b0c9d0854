// Stand-in for CallableDescriptor (kotlin-reflect internals; declared only so the merged classes compile).
package descriptors;

public interface CallableDescriptor {
    java.util.List<?> valueParameters();
}
