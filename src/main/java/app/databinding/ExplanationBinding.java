/*
 * Holds the explanation row's views: the LinearLayout returned by getRoot as the row's view, and
 * the TextView that shows the explanation.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of item_explanation. */
public final class ExplanationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textExplanation;

    public ExplanationBinding(LinearLayout root, TextView textExplanation) {
        this.root = root;
        this.textExplanation = textExplanation;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
