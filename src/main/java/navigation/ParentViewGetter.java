package navigation;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

/** A view's parent view, or null at the top. */
public final class ParentViewGetter implements Function1<View, View> {
    public static final ParentViewGetter INSTANCE = new ParentViewGetter();

    @Override
    public View invoke(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
