// Stand-in for an obfuscated library class (library internals; declared only so the merged predicate and view types compile).
package t8;

public interface S_2 {
    interface Info {
        boolean getB_2();
    }

    Info E();

    Object g_3();
}
