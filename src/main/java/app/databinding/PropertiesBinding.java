/*
 * Holds a property row's views: the title and value TextViews, and the LinearLayout that getRoot
 * gives as the row's view, for a holder to fill.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of item_properties. */
public final class PropertiesBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView propertyTitle;
    public final TextView propertyValue;

    public PropertiesBinding(LinearLayout root, TextView propertyTitle, TextView propertyValue) {
        this.root = root;
        this.propertyTitle = propertyTitle;
        this.propertyValue = propertyValue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
