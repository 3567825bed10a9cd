package r4;

/** A function without arguments (Kotlin's Function0 under its shrunk name); c is the call. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R c();

    @Override
    default R invoke() { return c(); }
}
