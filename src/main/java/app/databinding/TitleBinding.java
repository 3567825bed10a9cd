/*
 * Holds the heading row's views: the title and subtitle TextViews, and the ConstraintLayout that
 * getRoot gives as the row's view, for a holder to fill.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_title. */
public final class TitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView itemSubtitle;
    public final TextView itemTitle;

    public TitleBinding(ConstraintLayout root, TextView itemSubtitle, TextView itemTitle) {
        this.root = root;
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
