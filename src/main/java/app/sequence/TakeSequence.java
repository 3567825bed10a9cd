/*
 * Each iterator skips lazily on its first hasNext or next call, counting down its own copy in
 * remaining, so separate iterators skip independently.
 */
package app.sequence;

import java.util.Iterator;

/** A sequence that skips the first [count] values of the underlying [sequence] and returns the rest. */
public final class TakeSequence<T> implements Sequence<T>, DropTakeSequence<T> {

    public final Sequence<T> sequence;
    public final int count;

    public TakeSequence(Sequence<? extends T> sequence, int count) {
        s4.j_2.f(sequence, "sequence");
        this.sequence = (Sequence<T>)sequence;
        this.count = count;

        // Zero is allowed and skips nothing; a negative count throws IllegalArgumentException.
        if (!(count >= 0)) {
            String s = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(s.toString());
        }
    }

    @Override
    public final Sequence<T> drop(int n) {
        // Drops merge into one skip over the same source: dropping 3 from a sequence that skips 2
        // gives one that skips 5. If the sum overflows to a negative int, the new sequence instead
        // wraps this one and skips n more.
        int amount = count + n;
        return amount < 0 ? new TakeSequence<T>(this, n) : new TakeSequence<T>(sequence, amount);
    }

    @Override
    public final Iterator<T> iterator() {
        final TakeSequence<T> take = this;

        return new Iterator<T>() {
            private final Iterator<T> iterator = take.sequence.iterator();
            private int remaining = take.count;

            @Override
            public final boolean hasNext() {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }
                return iterator.hasNext();
            }

            @Override
            public final T next() {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }
                // Once skipping is done, next defers to the source iterator, so reading past the
                // end behaves as that iterator does.
                return iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
