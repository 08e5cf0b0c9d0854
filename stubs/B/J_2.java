// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package B;

public interface J_2 {
    Object get();
}
