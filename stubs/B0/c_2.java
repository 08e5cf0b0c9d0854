// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package B0;

public final class c_2 extends Thread {
    public c_2(String name, int kind) {
        super(name);
    }
}
