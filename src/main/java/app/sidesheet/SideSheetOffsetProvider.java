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
    // Clamped at zero by the behavior, so a 100 px sheet in a 40 px parent gives 0, not -60.
    return sheet.getExpandedOffset();
  }
}
