package androidx.activity;

/** A shrunk string helper: appends two strings to a builder and returns its text. */
public final class f_2 {
    private f_2() {}

    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
