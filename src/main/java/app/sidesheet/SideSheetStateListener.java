package app.sidesheet;

import accessibility.ViewCommand;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import tasks.IndexedRunnable;
import viewcompat.ViewHelper;

/**
 * A command that performs a state update of a {@link SideSheetBehavior} sheet when it is
 * performed with the sheet's view.
 */
public final class SideSheetStateListener implements ViewCommand {
  public final int targetState;
  public final SideSheetBehavior sheetBehavior;

  public SideSheetStateListener(SideSheetBehavior sheetBehavior, int targetState) {
    this.sheetBehavior = sheetBehavior;
    this.targetState = targetState;
  }

  @Override
  public final boolean perform(View view) {
    int state = targetState;

    // State 1 is dragging and state 2 is settling; neither may be requested here.
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(
              "STATE_"
                      + (state == 1 ? "DRAGGING" : "SETTLING")
                      + " should not be set externally.");
    }
    // With no view given, the state is handed straight to the behavior.
    if (view != null) {
      View sheet = view;
      IndexedRunnable settleRunnable = new IndexedRunnable(state, 1, sheetBehavior);
      // This view may be in the process of layout, so settleRunnable is posted to the message
      // queue.
      ViewParent parent = sheet.getParent();
      // Posting happens only for an attached sheet whose parent has a layout pending; otherwise
      // the update runs synchronously within this call.
      boolean isLayoutPending =
              parent != null
                      && parent.isLayoutRequested()
                      && ViewHelper.WindowState.isAttached(sheet);
      // Do the posting if the sheet is in the process of a layout.
      if (isLayoutPending) {
        sheet.post(settleRunnable);
      } else {
        settleRunnable.run();
      }
    } else {
      sheetBehavior.setState(state);
    }
    // Reached only for states other than 1 and 2, which throw above.
    return true;
  }
}
