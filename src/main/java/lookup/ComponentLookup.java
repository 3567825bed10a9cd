package lookup;

import injection.ComponentHolder;

/** Reaches an entry point of the component that a holder owns. */
public final class ComponentLookup {
    private ComponentLookup() {
    }

    public static <T> T entryPoint(Class<T> entryPoint, Object holder) {
        return entryPoint.cast(((ComponentHolder) holder).generatedComponent());
    }
}
