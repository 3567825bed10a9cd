package jvm;

import kotlin.reflect.KClass;

/** Kotlin class references. */
public final class Reflection {
    private Reflection() {
    }

    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> klass) {
        return (KClass<T>) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(klass);
    }
}
