/*
 * Maps values one at a time: hasNext defers to the source iterator, and each next reads one source
 * value and runs the parent's transform on it without caching, so a value is transformed once per
 * read.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingIterator implements Iterator, KMappedMarker {
    public TransformingIterator(TransformingSequence parent) {
        this.parent = parent;
        iterator = parent.source.iterator();
    }

    @Override
    public final boolean hasNext() { return iterator.hasNext(); }
    @Override
    public final Object next() { return parent.transform.invoke(iterator.next()); }
    @Override
    public final void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    public final Iterator iterator;
    public final TransformingSequence parent;
}
