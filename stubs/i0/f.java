// Stand-in for an obfuscated transport-runtime class (library internals; declared only so the merged runnable compiles).
package i0;

public class f {
    public void d(Exception error) {
    }
}
