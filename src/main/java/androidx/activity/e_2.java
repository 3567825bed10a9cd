package androidx.activity;

/** Helpers for the result strategy constants: 1 = UPLOAD, 2 = DOWNLOAD. */
public final class e_2 {
    private e_2() {
    }

    /** Checks that a strategy is set. */
    public static void d(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static String g(int value) {
        return value == 1 ? "UPLOAD" : value == 2 ? "DOWNLOAD" : "null";
    }
}
