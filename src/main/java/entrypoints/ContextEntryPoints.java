package entrypoints;

import android.content.Context;

/** Reaches an entry point of the application's component from any context. */
public final class ContextEntryPoints {
    private ContextEntryPoints() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        return entryPoint.cast(((e4.b_2) context.getApplicationContext()).f());
    }
}
