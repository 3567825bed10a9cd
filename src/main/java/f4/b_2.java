package f4;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

/** A provider that keeps the first value it builds, without locking. */
public final class b_2<T> implements g4.a_2<T> {
    public final Provider<T> delegate;

    public b_2(g4.a_2<T> provider) {
        this.delegate = SingleCheck.provider(provider);
    }

    @Override
    public final T get() {
        return delegate.get();
    }
}
