// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package D0;

public interface e_2 {
    void c(Object request);
}
