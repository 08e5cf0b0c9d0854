// Stand-in for the stdlib's TransformingSequence (its fields are private there) as MappingIterator reads it.
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappingSequence implements Enumerable {
    public final Enumerable sequence;
    public final Function1 transformer;

    public MappingSequence(Enumerable sequence, Function1 transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
