package dagger.hilt.android.internal.managers;

import app.di.ActivityRetainedBuilderHolder;

/** Holds the entry points of the activity-retained component and of its builder. */
public final class c_2 {
    /** On the singleton component: the activity-retained component builder. */
    public interface a_2 {
        ActivityRetainedBuilderHolder c();
    }

    /** On the activity-retained component: its lifecycle. */
    public interface c_3 {
        x3.a_2 b();
    }
}
