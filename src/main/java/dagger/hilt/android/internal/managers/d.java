package dagger.hilt.android.internal.managers;

/**
 * The application's component manager: builds the singleton component through its supplier on
 * first use and hands the same one back afterwards.
 */
public final class d implements e4.b_2 {
    public final e_2 supplier;
    public volatile Object component;

    public d(e_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object f() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
