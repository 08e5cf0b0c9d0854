// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package collections;

import java.util.Collections;
import java.util.Iterator;

public class SortedDocMap implements Iterable<Object> {
    public SortedDocMap insert(Object key, Object value) {
        return this;
    }

    public int size() {
        return 0;
    }

    public Object maxKey() {
        return null;
    }

    public Object minKey() {
        return null;
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
