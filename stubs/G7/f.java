// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package G7;

public interface f {
    void e(Object listener, c0_2 headers);

    void c();
}
