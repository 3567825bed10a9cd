package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The context that a fragment's views are inflated with: the fragment's context, tied to the fragment. */
public final class ViewComponentManager$FragmentContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    public final LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public ViewComponentManager$FragmentContextWrapper(Context base, Fragment fragment) {
        this(base, null, fragment);
    }

    public ViewComponentManager$FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), inflater, fragment);
    }

    private ViewComponentManager$FragmentContextWrapper(Context base, LayoutInflater baseInflater, Fragment fragment) {
        super(base);
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            // Clone the fragment's own inflater when there is one, so its factories stay in place.
            inflater = (baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext())).cloneInContext(this);
        }
        return inflater;
    }
}
