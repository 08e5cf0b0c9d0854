// Stand-in for FunctionDescriptor (kotlin-reflect internals; declared only so the merged classes compile).
package descriptors;

public interface FunctionDescriptor {
}
