// Stand-in for an obfuscated transport-runtime class (library internals; declared only so the merged runnable compiles).
package s0;

public interface h {
    void s(Object section);
}
