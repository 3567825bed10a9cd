/*
 * Holds the main screen's root layout, card container and toolbar, all passed in by the caller,
 * who must supply them non-null because nothing is looked up here.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/** View binding of activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final MaterialCardView cardContainer;
    public final MaterialToolbar toolbar;

    public ActivityMainBinding(LinearLayoutCompat root, MaterialCardView cardContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.cardContainer = cardContainer;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the getRoot of ViewBinding to the concrete layout type.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
