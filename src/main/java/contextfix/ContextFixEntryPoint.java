package contextfix;

import java.util.Set;

/** The bound values of the flag that disables the fragment getContext() fix. */
public interface ContextFixEntryPoint {
    Set<Boolean> getDisableFlags();
}
