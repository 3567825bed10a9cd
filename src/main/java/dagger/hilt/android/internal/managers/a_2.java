package dagger.hilt.android.internal.managers;

import app.di.ComponentBundle;

/** Holds the entry point through which the activity-retained component builds activity components. */
public final class a_2 {
    public interface a_3 {
        ComponentBundle a();
    }
}
