// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package proto;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public class EntrySetView extends AbstractSet<Object> {
    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
