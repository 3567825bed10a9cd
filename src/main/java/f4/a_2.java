package f4;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** A provider that builds its value once and keeps it (thread-safe). */
public final class a_2<T> implements g4.a_2<T> {
    public final Provider<T> delegate;

    public a_2(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> g4.a_2<T> a(g4.a_2<T> provider) {
        return provider instanceof a_2 ? provider : new a_2<>(DoubleCheck.provider(provider));
    }

    @Override
    public final T get() {
        return delegate.get();
    }
}
