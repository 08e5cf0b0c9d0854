// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package callables;

public final class DispatchSupplier {
    public DispatchSupplier(Object owner, int kind) {}
}
