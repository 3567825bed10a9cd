package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class SequencesKt {

/**
 * Returns a sequence over this iterator, wrapped in a [ConstrainedOnceSequence] unless it already is one.
 */
public static final <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
    s4.j_2.f(iterator, "<this>");
    // Every call to iterator() returns the same iterator, so a second pass sees only what the
    // first pass left.
    Sequence<T> sequence = new Sequence() {
        private final Iterator<? extends T> source = iterator;

        @Override
        public Iterator<? extends T> iterator() {
            return source;
        }
    };

    // A freshly built anonymous sequence is never a ConstrainedOnceSequence, so this always takes
    // the wrapping branch.
    if (sequence instanceof ConstrainedOnceSequence) {
        sequence = sequence;
    } else {
        sequence = new ConstrainedOnceSequence(sequence);
    }

    return (Sequence<T>)sequence;
}

    /**
     * Returns an empty sequence if [seed] is null, otherwise a [GeneratorSequence]
     * built from [seed] and [nextFunction].
     */
    public static final <T> Sequence<T> generateSequence(final T seed, Function1<? super T, ? extends T> nextFunction) {
        // supplies the seed value
        final class SeedFunction extends Lambda<T> implements Function0<T> {
            public SeedFunction() {
                super(0);
            }

            @Override
            public final T invoke() {
                return seed;
            }
        }
        // A null seed gives the shared empty sequence, and nextFunction is then never called.
        return (seed == null) ? EmptySequence.EMPTY :
                new GeneratorSequence<T>(new SeedFunction(), nextFunction);
    }
}
