/*
 * Static pass-throughs to AndroidX: findChildViewById may give null when no child under rootView
 * has the id, and bundleOf builds a Bundle from key-value pairs.
 */
package bindings;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;

/** View-binding and bundle helpers. */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
