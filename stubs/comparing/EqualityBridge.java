// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package comparing;

public final class EqualityBridge {
    public EqualityBridge(int kind, Object a, Object b) {}
}
