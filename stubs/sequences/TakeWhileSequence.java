// Stand-in for the stdlib's TakeWhileSequence (its fields are private there) as FilteringIterator reads it.
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TakeWhileSequence implements Enumerable {
    public final Enumerable sequence;
    public final Function1 predicate;

    public TakeWhileSequence(Enumerable sequence, Function1 predicate) {
        this.sequence = sequence;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
