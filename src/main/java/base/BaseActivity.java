package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponentImpl;

import viewmodel.KeyedViewModelFactory;

/**
 * Activity base: builds the activity-retained and activity components from the application's
 * component, injects once, and makes the activity component's view models through its factory.
 */
public abstract class BaseActivity extends AppCompatActivity implements e4.b_2 {
    public ActivityRetainedComponentImpl component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        f();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object f() {
        if (component == null) {
            AppComponentImpl app = (AppComponentImpl) ((e4.b_2) getApplication()).f();
            component = app.c().build().a().build();
            component.b();
        }
        return component;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        b4.c_2 source = ((ActivityRetainedComponentImpl) f()).a();
        return new KeyedViewModelFactory(source.viewModelKeys, super.getDefaultViewModelProviderFactory(), source.componentBuilder);
    }
}
