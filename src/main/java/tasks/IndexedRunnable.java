package tasks;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A runnable whose index picks what it does: 1 settles the side sheet behavior to state.
 */
public final class IndexedRunnable implements Runnable {

    public final int state;
    public final int index;
    public final SideSheetBehavior<?> behavior;

    public IndexedRunnable(int state, int index, SideSheetBehavior<?> behavior) {
        this.state = state;
        this.index = index;
        this.behavior = behavior;
    }

    @Override
    public final void run() {
        switch (index) {
            case 1:
                // setState starts settling the laid-out sheet, or only stores the state before layout.
                behavior.setState(state);
                break;
            default:
                throw new IllegalStateException("Unknown action " + index);
        }
    }
}
