/*
 * Holds the views of one downloads row so code reaches them as fields, not by id lookups. getRoot
 * gives the row's ConstraintLayout, which ViewHolder hands to RecyclerView as the item view.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_downloads. */
public final class DownloadsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView downloadIcon;
    public final TextView titleDate;
    public final TextView titleDownload;
    public final TextView titleSize;

    /**
     * Only stores the views it is given; it neither inflates nor checks them for null.
     */
    public DownloadsBinding(ConstraintLayout root, ImageView downloadIcon, TextView titleDate, TextView titleDownload, TextView titleSize) {
        this.root = root;
        this.downloadIcon = downloadIcon;
        this.titleDate = titleDate;
        this.titleDownload = titleDownload;
        this.titleSize = titleSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
