/*
 * Fragment that routes attach, inflater, context and default view-model factory calls through
 * public methods that each do the framework default, so a subclass can replace one step by
 * overriding it. Each framework override only calls its method, so an override that skips the
 * super call drops that framework step.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.y0_2;

/**
 * Fragment whose attach, inflater, context and view-model factory calls go through overridable
 * methods B, C, H, m and j.
 */
public abstract class p_2 extends Fragment {
    /** Set once onAttach(Activity) has run. */
    public boolean G;

    public p_2() {
        super();
    }

    public p_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        B(activity);
    }

    public void B(Activity activity) {
        G = true;
    }

    @Override
    public void onAttach(Context context) {
        // Only C runs here, and the Fragment attach happens inside C, so an override of C has to
        // call super.C(context).
        C(context);
    }

    public void C(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return H(savedInstanceState);
    }

    public LayoutInflater H(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public Context getContext() {
        // m reads super.getContext(), so calling getContext() inside an override of m would
        // recurse.
        return m();
    }

    public Context m() {
        return super.getContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j();
    }

    public y0_2.b_2 j() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Each call wraps the framework factory taken at that moment in a new y0_2.b_2, and both
        // create overloads forward to it unchanged.
        return new y0_2.b_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
