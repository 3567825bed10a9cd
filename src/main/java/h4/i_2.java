package h4;

/** The one value of a call that gives nothing back. */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
