// Stand-in for VariableDescriptor (kotlin-reflect internals; declared only so the merged action compiles).
package descriptorimpl;

public interface VariableDescriptor {
}
