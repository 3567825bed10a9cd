package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The context that a fragment's views are inflated with: the fragment's context, tied to the fragment. */
public final class ViewComponentManager$FragmentContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    public LayoutInflater inflater;

    public ViewComponentManager$FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public ViewComponentManager$FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), fragment);
        this.inflater = inflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        return inflater;
    }
}
