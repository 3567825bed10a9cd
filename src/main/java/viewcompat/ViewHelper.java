package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View queries that differ by API level, grouped by topic. */
public final class ViewHelper {
    private ViewHelper() {}

    /** Whether a view is in a window. */
    public static final class WindowState {
        private WindowState() {}

        public static boolean isAttached(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }
}
