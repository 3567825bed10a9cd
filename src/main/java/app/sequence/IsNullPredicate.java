package app.sequence;

public final class IsNullPredicate extends s4.k_2 implements r4.l_2 {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate();
    public IsNullPredicate() { super(1); }
    /**
     * Returns a boxed Boolean that is true only for null input; one shared instance serves all
     * callers.
     */
    @Override
    public final Object j(Object it) { return it == null; }
}
