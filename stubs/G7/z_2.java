// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package G7;

public interface z_2 {
    void g(c0_2 headers);

    void i(r0_2 status);
}
