/*
 * Hands out view-model factory components, each built from the app and singleton components given
 * at construction.
 */
package app.di;

public final class ActivityComponentFactory implements a4.a_2 {
    public final AppComponentImpl appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentFactory(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.appComponent = appComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }

    /** Builds the view-model component. */
    @Override
    public final ViewModelFactoriesImpl build() {
        // Each call creates a new ViewModelFactoriesImpl, and no instance is kept between calls.
        return new ViewModelFactoriesImpl(this.appComponent, this.singletonComponent);
    }
}
