// Stand-in for the stdlib's collectionSizeOrDefault (internal there).
package collections;

import java.util.Collection;

public final class ListSizing {
    private ListSizing() {
    }

    public static int capacityFor(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
