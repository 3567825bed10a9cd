package s4;

/** Base of the compiled lambda classes (Kotlin's Lambda); arity is the argument count. */
public abstract class k_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public k_2(int arity) { super(arity); }
}
