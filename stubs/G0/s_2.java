// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package G0;

public interface s_2 {
    void zza(boolean success);

    void zzb(int code);
}
