/*
 * A shared sequence with no elements. Iteration yields NoElementsIterator.instance, and every
 * child index, whatever its value, returns this same empty sequence.
 */
package sequences;

import collections.NoElementsIterator;

import java.util.Iterator;

public final class EmptySequence implements Enumerable, NestedSequenceProvider {
    public static final EmptySequence instance = new EmptySequence();

    @Override // sequences.NestedSequenceProvider
    public final Enumerable getChild(int index) {
        return instance;
    }

    @Override // sequences.Enumerable
    public final Iterator iterator() {
        return NoElementsIterator.instance;
    }
}
