// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package query;

import java.util.Comparator;
import java.util.List;

public class Query {
    public static final Object LIMIT_MODE = new Object();

    public long limit = -1L;
    public int limitType;
    public Object path;
    public String collectionGroup;
    public List<Object> filters;
    public List<Object> explicitOrder;
    public Object startAt;
    public Object endAt;

    public Query(Object path, String collectionGroup, List<Object> filters, List<Object> explicitOrder, Object startAt, Object endAt) {}

    public boolean matchesAllDocuments() {
        return true;
    }

    public Object toTarget() {
        return null;
    }

    public Comparator<Object> comparator() {
        return (a, b) -> 0;
    }

    /**
     * Always false; Firestore checks filters, order and bounds.
     */
    public boolean matches(Object document) {
        return false;
    }
}
