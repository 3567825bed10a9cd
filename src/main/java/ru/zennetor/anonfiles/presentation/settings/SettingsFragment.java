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

import inflate.PreferenceXmlInflater;
import listener.AboutClickListener;
import ru.zennetor.anonfiles.R;
import util.Strings;

public final class SettingsFragment extends b_2
{
    /**
     * The root screen is inflated here; str picks a nested screen by key, and a null str keeps the
     * root.
     */
    @Override
    public final void Y(String str) {
        boolean screenChanged;
        PreferenceManager preferenceManager = this.c0;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = T();
        // Inflate with commits held back, then apply the pending edits once.
        preferenceManager.e = true;
        PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
        PreferenceGroup group;
        try {
            group = inflater.inflate(xml);
        }
        finally {
            xml.close();
        }
        // The root element of root_preferences must inflate to a PreferenceScreen, or this cast
        // throws ClassCastException.
        PreferenceScreen preferenceScreen = (PreferenceScreen)group;
        preferenceScreen.j(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        Preference preference = preferenceScreen;
        // A missing key also fails here, since instanceof is false for null.
        if (str != null) {
            Preference found = preferenceScreen.w(str);
            boolean isScreen = found instanceof PreferenceScreen;
            preference = found;
            if (!isScreen) {
                throw new IllegalArgumentException(Strings.concat("Preference object with key ", str, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen)preference;
        PreferenceManager manager = this.c0;
        PreferenceGroup currentScreen = manager.g;
        // Only a different screen replaces the stored one; passing the same screen again leaves
        // screenChanged false and posts nothing.
        if (preferenceScreen2 != currentScreen) {
            if (currentScreen != null) {
                currentScreen.m();
            }
            manager.g = preferenceScreen2;
            screenChanged = true;
        }
        else {
            screenChanged = false;
        }
        if (screenChanged && preferenceScreen2 != null) {
            this.e0 = true;
            if (this.f0) {
                Handler handler = this.h0;
                // At most one message 1 is queued, however often this runs before it is handled.
                if (handler.hasMessages(1) ^ true) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        Preference aboutPreference = c("about");
        // A screen without an "about" entry is left without the listener.
        if (aboutPreference != null) {
            aboutPreference.h = new AboutClickListener(this);
        }
    }
}
