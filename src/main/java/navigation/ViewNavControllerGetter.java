/*
 * Reads the NavController stored on a view under the Navigation library's tag. The tag may hold
 * the controller directly or inside a weak reference.
 */
package navigation;

import android.view.View;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** The NavController set on a view, or null. */
public final class ViewNavControllerGetter implements Function1<View, NavController> {
    public static final ViewNavControllerGetter INSTANCE = new ViewNavControllerGetter();

    @Override
    public NavController invoke(View view) {
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            // A weak reference whose controller has been collected yields null.
            return (NavController) ((WeakReference<?>) tag).get();
        }
        // Any other tag value, or no tag, yields null.
        return tag instanceof NavController ? (NavController) tag : null;
    }
}
