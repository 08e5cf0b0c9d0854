// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package G0;

public interface a {
    void zzg();
}
