package r;

/** Hash code of a strategy constant. */
public final class g_2 {
    private g_2() {
    }

    public static int a(int value) {
        return Integer.hashCode(value);
    }
}
