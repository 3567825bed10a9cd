/*
 * Called once, after injection, by HiltFragmentBase's first B or C call.
 */
package app.fragment;

public interface InjectionCallback {

    void onInjected();
}
