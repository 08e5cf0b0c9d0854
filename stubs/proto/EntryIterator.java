// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package proto;

import java.util.Collections;
import java.util.Iterator;

public class EntryIterator implements Iterator<Object> {
    public Iterator<?> inner = Collections.emptyIterator();

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }
}
