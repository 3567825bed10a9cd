package app.sequence;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, t4.a_2 {
    public TransformingIterator(TransformingSequence parent) {
        this.parent = parent;
        iterator = parent.source.iterator();
    }

    @Override
    public final boolean hasNext() { return iterator.hasNext(); }
    /**
     * The mapping runs on every next call and never in hasNext, so the output count always equals
     * the source count.
     */
    @Override
    public final Object next() { return ((r4.l_2) parent.transform).j(iterator.next()); }
    @Override
    public final void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    public final Iterator iterator;
    public final TransformingSequence parent;
}
