/*
 * Lazy map over source: nothing is transformed at construction; each iterator() builds a
 * TransformingIterator, which applies transform as values are read.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform){
        this.source = (Sequence<T>)sequence;
        this.transform = (Function1<T, R>)transform;
    }

    @Override
    public final Iterator<R> iterator() { return new TransformingIterator(this); }
}
