// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package storage;

public class GarbageCollector {
    public static final long GC_DELAY_MS = 60_000L;
}
