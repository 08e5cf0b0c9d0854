// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package queue;

public enum TimerId {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    CONNECTIVITY_ATTEMPT_TIMER
}
