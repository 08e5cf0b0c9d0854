// Stand-in for the stdlib's EmptyIterator (internal there) under the shrunk name EmptySequence reads.
package collections;

import java.util.Iterator;

public final class NoElementsIterator {
    public static final Iterator<Object> instance = kotlin.collections.CollectionsKt.emptyList().iterator();

    private NoElementsIterator() {
    }
}
