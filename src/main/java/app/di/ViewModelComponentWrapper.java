/*
 * Fragment-level component that owns nothing itself. Its a() forwards to the activity-retained
 * component, so each call yields a fresh name set and factory from there.
 */
package app.di;

public final class ViewModelComponentWrapper extends FragmentComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public ViewModelComponentWrapper(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.activityRetainedImpl = activityRetainedComponentImpl;
    }

    @Override
    public final b4.c_2 a() {
        return this.activityRetainedImpl.a();
    }

    @Override
    public final void b() {
    }
}
