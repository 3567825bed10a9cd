/*
 * Preference fragment that hands onCreatePreferences to the abstract Y with only the root key,
 * dropping the saved state.
 */
package androidx.preference;

import android.content.Context;
import android.os.Bundle;

/** Preference screen fragment whose inflation goes through Y(rootKey). */
public abstract class b_2 extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Y(rootKey);
    }

    public abstract void Y(String rootKey);

    public final Context T() {
        return requireContext();
    }

    /**
     * The result type is inferred at the call site, and findPreference gives null when no
     * preference has the key.
     */
    public final <T extends Preference> T c(CharSequence key) {
        return findPreference(key);
    }
}
