package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A class which fetches information about a {@link SideSheetBehavior} sheet's offset value.
 */
public final class SideSheetOffsetProvider extends SheetOffsetSource {
  public final SideSheetBehavior<? extends View> sheet;

  public SideSheetOffsetProvider(SideSheetBehavior<? extends View> sheet) {
    this.sheet = sheet;
  }

  public final int getOffset() {
    // Clamped at zero, so m=40 and l=100 give 0, not -60.
    return Math.max(0, sheet.m - sheet.l);
  }
}
