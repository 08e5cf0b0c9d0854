// Stand-in for a pooled-entry record of a library (internal under this name, not in any served jar).
package pool;

public final class PoolEntry {
    public PoolEntry(Object value, int index, boolean free) {}
}
