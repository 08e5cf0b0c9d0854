// Stand-in for an obfuscated transport-runtime class (library internals; declared only so the merged runnable compiles).
package j0;

public interface b {
    Object a(Object event);
}
