package app.sequence;

import java.util.Iterator;

public final class FilterSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final r4.l_2<T, Boolean> predicate;

    /**
     * Only stores the source and the predicate; filtering happens lazily inside each new
     * FilterIterator.
     */
    public FilterSequence(Sequence<? extends T> sequence, r4.l_2<? super T, Boolean> r) {
        source = (Sequence<T>)sequence;
        predicate = (r4.l_2<T, Boolean>)r;
    }

    @Override
    public final Iterator<T> iterator() { return new FilterIterator(this); }
}
