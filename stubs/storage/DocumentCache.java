// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package storage;

import collections.SortedDocMap;
import documents.IndexOffset;
import query.Query;

public interface DocumentCache {
    SortedDocMap getAll(Object keys);

    SortedDocMap matching(Query query, IndexOffset offset, Object context);
}
