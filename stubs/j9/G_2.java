// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package j9;

public final class G_2 implements S_2 {
    public G_2(Object type, e0_2 variance) {}
}
