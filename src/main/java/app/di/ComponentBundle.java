/*
 * Carries the app and singleton components that SingletonComponentImpl.a passes in. Each build
 * call creates a new ActivityRetainedComponentImpl that shares both of them.
 */
package app.di;

public final class ComponentBundle {
    public final AppComponentImpl appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ComponentBundle(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.appComponent = appComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }

    /** Builds the activity component. */
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(this.appComponent, this.singletonComponent);
    }
}
