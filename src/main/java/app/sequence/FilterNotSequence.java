package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Keeps the values of the source for which the null check is false, i.e. the non-null ones. */
public final class FilterNotSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final boolean sendWhen;
    public final Function1<T, Boolean> predicate;

    /**
     * Only a TransformingSequence is accepted, and the predicate and sendWhen are fixed here, so
     * every instance drops the null results of that mapping.
     */
    public FilterNotSequence(TransformingSequence source) {
        this.source=source;
        this.sendWhen=false;
        this.predicate = (Function1<T, Boolean>) IsNullPredicate.INSTANCE;
    }

    @Override
    public final Iterator<T> iterator() { return new FilterNotIterator(this); }
}
