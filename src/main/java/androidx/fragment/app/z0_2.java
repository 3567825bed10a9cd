package androidx.fragment.app;

/** A shrunk string helper: joins two strings. */
public final class z0_2 {
    private z0_2() {}

    public static String a(String first, String second) {
        return first + second;
    }
}
