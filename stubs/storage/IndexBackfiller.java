// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package storage;

public class IndexBackfiller {
    public static final long BACKFILL_DELAY_MS = 60_000L;

    public SQLitePersistence persistence;
}
