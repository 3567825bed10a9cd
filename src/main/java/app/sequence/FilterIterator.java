/*
 * Lazily yields the values of the parent's source for which its predicate returns true. hasNext
 * and next call computeNext only when state is -1, so repeated hasNext calls skip no values. For a
 * source 1, 2, 3 with an even test, hasNext skips 1 and stores 2; next returns 2 and resets state;
 * the following hasNext consumes 3 and sets state to 0.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {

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
        state = -1;
        return item;
    }

    public final Iterator iterator;
    /**
     * -1 means no lookahead yet, 1 means nextItem holds the next value, 0 means the source is used
     * up.
     */
    public int state;
    public Object nextItem;
    public final FilterSequence parent;
    // Moves to the next value that passes the predicate; state becomes 1 if one was found, else 0
    public final void computeNext() {
        Iterator iterator = this.iterator;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if ((Boolean) parent.predicate.invoke(element)) {
                state=1;
                nextItem=element;
                return;
            }
        }
        state = 0;
    }

    public FilterIterator(FilterSequence parent) {
        this.parent=parent;
        iterator = parent.source.iterator();
        state = -1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
