/*
 * Keeps the app component so each build call can create a fresh SingletonComponentImpl around it,
 * and no built instance is reused.
 */
package app.di;

public final class ActivityRetainedBuilderHolder {
    public final AppComponentImpl appComponent;

    public ActivityRetainedBuilderHolder(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    /** Builds the activity-retained component. */
    public final SingletonComponentImpl build() {
        return new SingletonComponentImpl(this.appComponent);
    }
}
