package dagger.hilt.android.internal.managers;

/** Supplies the application's singleton component. */
public interface e_2 {
    Object get();
}
