// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package storage;

import documents.IndexOffset;

public interface IndexManager {
    Object indexType(Object target);

    Object documentKeys(Object target);

    IndexOffset minOffset(Object target);
}
