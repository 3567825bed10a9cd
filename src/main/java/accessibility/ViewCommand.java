package accessibility;

import android.view.View;

/** An action performed on a view, e.g. for an accessibility action; true when it was handled. */
public interface ViewCommand {
    boolean perform(View view);
}
