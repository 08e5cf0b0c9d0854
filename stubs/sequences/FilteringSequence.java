// Stand-in for the stdlib's FilteringSequence (its fields are private there) as FilteringIterator reads it.
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence implements Enumerable {
    public final Enumerable sequence;
    public final boolean expected;
    public final Function1 predicate;

    public FilteringSequence(Enumerable sequence, boolean expected, Function1 predicate) {
        this.sequence = sequence;
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
