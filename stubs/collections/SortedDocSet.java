// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package collections;

import java.util.Comparator;
import java.util.List;

import proto.EntryIterator;

public class SortedDocSet implements Iterable<Object> {
    public final SortedDocMap map = new SortedDocMap();

    public SortedDocSet(List<?> items, Comparator<?> comparator) {}

    public SortedDocSet insert(Object item) {
        return this;
    }

    @Override
    public EntryIterator iterator() {
        return new EntryIterator();
    }
}
