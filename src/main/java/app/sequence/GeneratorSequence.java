package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A sequence that starts with the value of getInitialValue and computes each following value by
 * getNextValue from the one before; it ends at the first null.
 */
public final class GeneratorSequence<T> implements Sequence<T> {

    public final Function0<T> getInitialValue;
    public final Function1<T, T> getNextValue;

    public GeneratorSequence(Function0<T> getInitialValue, Function1<? super T, ? extends T> getNextValue) {
        this.getInitialValue = getInitialValue;
        this.getNextValue = (Function1<T, T>) getNextValue;
    }

    @Override
    public final Iterator<T> iterator() {
        final GeneratorSequence<T> generator = this;

        return new Iterator<T>() {
            private T nextItem;
            // -2 before the initial value, -1 when the next value is not computed yet, 0 when the
            // sequence is done and 1 when nextItem is ready.
            private int nextState = -2;

            private void computeNext() {
                // nextItem keeps the last returned value, which the next function needs.
                nextItem = nextState == -2 ? generator.getInitialValue.invoke() : generator.getNextValue.invoke(nextItem);
                nextState = nextItem == null ? 0 : 1;
            }

            @Override
            public final boolean hasNext() {
                if (nextState < 0)
                    computeNext();
                return nextState == 1;
            }

            @Override
            public final T next() {
                if (nextState < 0)
                    computeNext();
                if (nextState == 0)
                    throw new NoSuchElementException();
                nextState = -1;
                return nextItem;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
