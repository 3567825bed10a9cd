/*
 * Builder for ViewModelComponentWrapper. Of its three constructor arguments it keeps only the
 * activity-retained component, and every build wraps that same component.
 */
package app.di;

public final class ViewModelComponentHolder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentHolder(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    /** Builds the fragment component. */
    public final ViewModelComponentWrapper build() {
        return new ViewModelComponentWrapper(this.activityRetainedComponent);
    }
}
