// Stand-in for ReflectionResolutionError (kotlin-reflect internals; declared only so the merged action compiles).
package reflecterrors;

public class ReflectionResolutionError extends java.lang.Error {
    public ReflectionResolutionError(String message) { super(message); }
}
