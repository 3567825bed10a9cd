package app.sequence;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final r4.l_2<T, R> transform;

    /**
     * transform never runs at construction; it runs lazily, once per next() on each iterator.
     */
    public TransformingSequence(Sequence<? extends T> sequence, r4.l_2<? super T, ? extends R> transform){
        this.source = (Sequence<T>)sequence;
        this.transform = (r4.l_2<T, R>)transform;
    }

    @Override
    public final Iterator<R> iterator() { return new TransformingIterator(this); }
}
