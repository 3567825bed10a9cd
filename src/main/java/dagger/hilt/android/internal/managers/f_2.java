package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import app.di.ViewModelComponentHolder;

/**
 * A fragment's component manager: builds the fragment component once, from the builder that its
 * activity's component offers.
 */
public final class f_2 implements e4.b_2 {
    /** Entry point of the activity component that offers the fragment component builder. */
    public interface a_2 {
        ViewModelComponentHolder c();
    }

    public final Fragment fragment;
    public volatile Object component;

    public f_2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object f() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Object activityComponent = ((e4.b_2) fragment.requireActivity()).f();
                    component = ((a_2) activityComponent).c().build();
                }
            }
        }
        return component;
    }
}
