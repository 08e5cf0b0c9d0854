// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package suppliers;

public interface ValueSupplier {
    Object zza();
}
