package c4;

import android.content.Context;

/** Module that gives the application context. */
public final class a_2 {
    public final Context a;

    public a_2(Context a) {
        this.a = a;
    }
}
