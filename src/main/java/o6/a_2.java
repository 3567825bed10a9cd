package o6;

import timber.log.Timber;

/** The app's debug log. */
public final class a_2 {
    public static final a_2 a = new a_2();

    public final void a(String message) {
        Timber.d(message);
    }
}
