// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package t8;

public interface S_2 {
    interface Info {
        boolean getB_2();
    }

    Info E();
}
