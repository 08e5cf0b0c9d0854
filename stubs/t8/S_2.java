// Stand-in for an obfuscated library class (library internals; declared only so the merged predicate compiles).
package t8;

public abstract class S_2 {
    public abstract Object g_3();
}
