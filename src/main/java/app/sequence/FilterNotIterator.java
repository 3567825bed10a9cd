/*
 * Lazily yields source values whose predicate result equals the parent's sendWhen, using the same
 * three-valued state as FilterIterator: -1 before a lookahead, 1 with nextItem ready, 0 when the
 * source is used up. With the null test and sendWhen false, a source a, null, b yields a and then
 * b; the null is consumed and dropped inside computeNext.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterNotIterator implements Iterator, KMappedMarker {

    @Override
    public final boolean hasNext() {
        if (state == -1)
            computeNext();
        return state == 1;
    }
    @Override
    public final Object next() {
        if (state == -1)
            computeNext();
        if (state == 0)
            throw new NoSuchElementException();
        Object item = nextItem;
        nextItem = null;
        // Clearing the value and returning state to -1 makes the next hasNext or next pull a fresh
        // value from the source.
        state = -1;
        return item;
    }

    public final Iterator iterator;
    public int state;
    public Object nextItem;
    public final FilterNotSequence parent;
    // Moves to the next value whose predicate result equals sendWhen; state becomes 1 if one was found, else 0
    public final void computeNext() {
        int result;
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                result = 0;
                break;
            }
            Object item = iterator.next();
            FilterNotSequence sequence = parent;
            if (((Boolean) sequence.predicate.invoke(item)).booleanValue() == sequence.sendWhen) {
                nextItem = item;
                result = 1;
                break;
            }
        }
        state = result;
    }

    public FilterNotIterator(FilterNotSequence parent) {
        this.parent = parent;
        iterator = parent.source.iterator();
        state = -1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
