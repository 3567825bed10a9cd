package androidx.lifecycle;

/** Holds the view-model factory type. */
public final class y0_2 {
    /** A view-model factory. */
    public interface b_2 extends ViewModelProvider.Factory {
    }
}
