/*
 * Application base that gives its component manager a callback creating an AppComponentImpl around
 * this application, then injects itself into that component during onCreate.
 */
package app.di;

import android.app.Application;

import ru.zennetor.anonfiles.App;

public abstract class HiltApplication extends Application implements e4.b_2 {
    public final dagger.hilt.android.internal.managers.d componentManager;

    /**
     * Guards onCreate so that injectApp runs at most once for this instance, even if onCreate is
     * entered again.
     */
    public boolean injected = false;

    public HiltApplication() {
        this.componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
                return new AppComponentImpl(new c4.a_2(HiltApplication.this));
            }
        });
    }

    @Override
    public final Object f() {
        return this.componentManager.f();
    }

    @Override
    public void onCreate() {
        // inject the application only once
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) f()).injectApp((App)this);
        }
        // Injection runs before super.onCreate, so workerFactory is already set when the base
        // onCreate runs.
        super.onCreate();
    }
}
