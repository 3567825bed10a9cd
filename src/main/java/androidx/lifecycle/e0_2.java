package androidx.lifecycle;

import java.util.LinkedHashMap;

/** Collects the entries of a map before it is built. */
public final class e0_2 {
    public final LinkedHashMap a;

    public e0_2(int expectedSize) {
        this.a = new LinkedHashMap(expectedSize);
    }
}
