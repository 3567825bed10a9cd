package r4;

/** A function of one argument (Kotlin's Function1 under its shrunk name); j is the call. */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R j(P p);

    @Override
    default R invoke(P p) { return j(p); }
}
