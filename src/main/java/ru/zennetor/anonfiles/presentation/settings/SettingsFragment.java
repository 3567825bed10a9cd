/*
 * Inflates the root preferences XML, optionally narrows it to the nested screen whose key is
 * passed in, installs the result, and wires a click listener onto the "about" entry when it
 * exists. Y depends on the preference manager being ready and throws otherwise.
 */
package ru.zennetor.anonfiles.presentation.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.b_2;

import listener.AboutClickListener;
import ru.zennetor.anonfiles.R;
import util.Strings;

public final class SettingsFragment extends b_2
{
    @Override
    public final void Y(String str) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // A null manager means no screen can be inflated, so Y fails at once with a message naming
        // the required call order.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = T();
        // Inflate with commits held back, then apply the pending edits once.
        PreferenceGroup group = preferenceManager.inflateFromResource(context, R.xml.root_preferences, null);
        PreferenceScreen preferenceScreen = (PreferenceScreen)group;
        Preference preference = preferenceScreen;
        // A null key keeps the whole root screen. A non-null key must name a nested
        // PreferenceScreen, and an unknown key also throws, since instanceof is false for null.
        if (str != null) {
            Preference found = preferenceScreen.findPreference(str);
            boolean isScreen = found instanceof PreferenceScreen;
            preference = found;
            if (!isScreen) {
                throw new IllegalArgumentException(Strings.concat("Preference object with key ", str, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen)preference;
        // Only a different screen replaces the stored one and is bound to the list.
        setPreferenceScreen(preferenceScreen2);
        // When the screen has no "about" entry, no listener is attached and no error is raised.
        Preference aboutPreference = c("about");
        if (aboutPreference != null) {
            aboutPreference.setOnPreferenceClickListener(new AboutClickListener(this));
        }
    }
}
