package a0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Base of SequencesKt, also holding the view-binding lookup the generated bindings call. */
public class b_2 {

    /** Returns the descendant of rootView with the given id, or null (ViewBindings.findChildViewById). */
    public static <T extends View> T p(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
