package app.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Wraps a sequence so that it can be iterated only once; a second iterator() call throws. */
public final class ConstrainedOnceSequence<T> implements Sequence<T> {

    public final AtomicReference<Sequence<T>> sequenceRef;

    public ConstrainedOnceSequence(Sequence<T> sequence) {
        s4.j_2.f(sequence, "sequence");
        sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator<T> iterator() {
        // The first call takes the source out, so every later call finds null.
        Sequence<T> sequence = sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
