// Stand-in for an obfuscated library class (library internals; declared only so the merged predicate compiles).
package j9;

public interface d0_2 {
    Node W();

    interface Node {
        Object g();
    }
}
