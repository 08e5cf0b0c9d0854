// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package storage;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import auth.User;

public class SQLitePersistence {
    public static class Query {
        public void forEach(Object consumer) {}

        public Cursor startCursor() {
            throw new IllegalStateException("No database in this build.");
        }
    }

    public static class Batch {
        public Set<Object> keys() {
            return Collections.emptySet();
        }
    }

    public static class MutationQueue {
        public List<Batch> allBatches() {
            return Collections.emptyList();
        }
    }

    public static class RemoteDocumentCache {
        public Map<Object, Object> getAll(Iterable<?> keys) {
            return Collections.emptyMap();
        }
    }

    public final RemoteDocumentCache remoteDocumentCache = new RemoteDocumentCache();

    /**
     * Unlike Firestore's SQLitePersistence, which runs body in a transaction and returns its
     * result, this stub never runs body and gives null.
     */
    public Object runTransaction(String name, Object body) {
        return null;
    }

    public Query query(String sql) {
        return new Query();
    }

    public MutationQueue getMutationQueue(User user, Object indexManager) {
        return new MutationQueue();
    }

    public Object getIndexManager(User user) {
        return null;
    }

    public Object getOverlayCache(User user) {
        return null;
    }

    public void execute(String sql, Object... args) {}
}
