/*
 * Bridges InjectionCallback to b: implementers supply b, and onInjected calls it.
 */
package g6;

import app.fragment.InjectionCallback;

/** Injects InfoFragment. */
public interface d extends InjectionCallback {
    void b();

    @Override
    default void onInjected() {
        b();
    }
}
