/*
 * Lazy filter: values of source pass when predicate returns true, and each iterator() call builds
 * a new FilterIterator that asks the source for its own iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilterSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final Function1<T, Boolean> predicate;

    public FilterSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> r) {
        source = (Sequence<T>)sequence;
        predicate = (Function1<T, Boolean>)r;
    }

    @Override
    public final Iterator<T> iterator() { return new FilterIterator(this); }
}
