package e;

import java.util.ArrayList;

/** Collects the elements of a set before it is built. */
public final class s_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    public final void a(Object element) {
        a.add(element);
    }
}
