/*
 * Applies the sequence's transformer to each element of the inner iterator as it is read, one to
 * one. hasNext defers directly to the inner iterator, and removal is refused.
 */
package sequences;

import java.util.Iterator;

public final class MappingIterator implements Iterator, markers.MappedMarker {
    public final Iterator iterator;
    public final MappingSequence mapper;

    public MappingIterator(MappingSequence mappingSequence) {
        this.mapper = mappingSequence;
        this.iterator = mappingSequence.sequence.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The transformer runs on every call and nothing is cached. Calling next past the end lets
        // the inner iterator's exception through.
        return this.mapper.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
