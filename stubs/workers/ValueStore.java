// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package workers;

public final class ValueStore {
    public ValueStore(int kind) {}
}
