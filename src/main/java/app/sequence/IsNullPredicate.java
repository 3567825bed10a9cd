/*
 * One shared function of one argument, hence super(1), that returns true exactly when its argument
 * is null.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function1 {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate();
    public IsNullPredicate() { super(1); }
    @Override
    public final Object invoke(Object it) { return it == null; }
}
