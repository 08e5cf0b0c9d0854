/*
 * Lazily walks a FilteringSequence or a TakeWhileSequence; which constructor ran decides the mode.
 * Elements are fetched one step ahead: hasNext pulls and tests the next candidate and caches it,
 * and next hands that element over and clears the cache, so calling hasNext repeatedly never skips
 * elements. In mode 0, elements that do not match are skipped. In mode 1, iteration ends for good
 * at the first element that fails the predicate.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, markers.MappedMarker {
    public final int mode;
    /**
     * -1 means no look-ahead yet, 1 means next holds a ready element, and 0 means finished.
     * Nothing resets 0, so an exhausted iterator stays empty.
     */
    public int state;
    public Object next;
    /**
     * Kept as Enumerable and cast back in the advance methods. The mode decides which cast is
     * valid, so mode and source must come from the same constructor.
     */
    public final Enumerable source;
    public final Iterator iterator;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.mode = 0;
        this.source = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
        this.state = -1;
    }

    /**
     * Mode 0 step: consumes source elements until one gives a predicate result equal to expected.
     * For example, with expected false and a predicate true for even numbers, the source 1,2,3
     * yields 1 then 3.
     */
    public final void advanceMatching() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            FilteringSequence filteringSequence = (FilteringSequence) this.source;
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.expected) {
                this.next = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Mode 1 step: reads one element only. If the predicate rejects it, the state becomes 0 and
     * that element is dropped. For example, taking while below 3 over 1,2,5,1 yields 1 and 2, and
     * never the final 1.
     */
    public final void advanceFiltered() {
        if (this.iterator.hasNext()) {
            Object nextObject = this.iterator.next();
            if (((Boolean) ((TakeWhileSequence) this.source).predicate.invoke(nextObject)).booleanValue()) {
                this.state = 1;
                this.next = nextObject;
                return;
            }
        }
        this.state = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceMatching();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceFiltered();
                }
                return this.state == 1;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceMatching();
                }
                if (this.state != 0) {
                    Object next = this.next;
                    // Clearing the cache and resetting to -1 makes the next call look ahead again,
                    // and drops the reference to the returned object.
                    this.next = null;
                    this.state = -1;
                    return next;
                }
                // Reached only when the state is 0, which the look-ahead sets once no further
                // element passes.
                throw new NoSuchElementException();
            default:
                if (this.state == -1) {
                    advanceFiltered();
                }
                if (this.state != 0) {
                    Object next2 = this.next;
                    this.next = null;
                    this.state = -1;
                    return next2;
                }
                throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Both modes are read-only, so removal is refused in either case.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * This constructor selects mode 1 and casts the inner sequence to Enumerable before asking it
     * for an iterator.
     */
    public FilteringIterator(TakeWhileSequence takeWhileSequence) {
        this.mode = 1;
        this.source = takeWhileSequence;
        this.iterator = ((Enumerable) takeWhileSequence.sequence).iterator();
        this.state = -1;
    }
}
