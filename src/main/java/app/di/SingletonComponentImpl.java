/*
 * Created on each ActivityRetainedBuilderHolder.build call. It owns one provider of b4.f_2 objects
 * and, through a(), hands out bundles that build ActivityRetainedComponentImpl from itself and the
 * app component.
 */
package app.di;

public final class SingletonComponentImpl extends ServiceComponentBase {
    public final AppComponentImpl appModule;
    public final SingletonComponentImpl self = this;
    /**
     * Each instance gets its own provider in the constructor, so values from it are not shared
     * across SingletonComponentImpl instances.
     */
    public g4.a_2<x3.a_2> viewModelBuilderProvider;

    public SingletonComponentImpl(AppComponentImpl appComponentImpl) {
        this.appModule = appComponentImpl;
        this.viewModelBuilderProvider = f4.a_2.a(new SingletonProvider<>());
    }

    @Override
    public final ComponentBundle a() {
        SingletonComponentImpl singletonComponentImpl = this.self;
        AppComponentImpl appComponentImpl = this.appModule;
        return new ComponentBundle(appComponentImpl, singletonComponentImpl);
    }

    @Override
    public final x3.a_2 b() {
        return this.viewModelBuilderProvider.get();
    }

    public static final class SingletonProvider<T> implements g4.a_2<T> {
        @Override
        public final T get() {
            // Creates a new b4.f_2 on every call, so any reuse can come only from the wrapper
            // applied in the constructor.
            return (T) new b4.f_2();
        }
    }

}
