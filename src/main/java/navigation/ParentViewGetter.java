package navigation;

import android.view.View;
import android.view.ViewParent;

/** A view's parent view, or null at the top. */
public final class ParentViewGetter implements r4.l_2<View, View> {
    public static final ParentViewGetter INSTANCE = new ParentViewGetter();

    @Override
    public View j(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
