package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's check that a platform expression did not give null. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
