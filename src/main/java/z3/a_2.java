package z3;

import contextfix.ContextFixEntryPoint;

import java.util.Set;

/** Singleton entry point for the fragment getContext() fix flags. */
public interface a_2 extends ContextFixEntryPoint {
    Set<Boolean> b();

    @Override
    default Set<Boolean> getDisableFlags() {
        return b();
    }
}
