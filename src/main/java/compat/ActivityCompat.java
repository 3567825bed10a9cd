/*
 * Forwards requireViewById to AndroidX's ActivityCompat, which throws instead of giving null when
 * the activity has no view with that id.
 */
package compat;

import android.app.Activity;
import android.view.View;

/** Activity helpers by API level. */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    /** From API 28. */
    public static final class Api28Impl {
        private Api28Impl() {
        }

        public static <T extends View> T requireViewById(Activity activity, int id) {
            return androidx.core.app.ActivityCompat.requireViewById(activity, id);
        }
    }
}
