/*
 * Launches MainActivity under Robolectric and walks from the info screen to the settings screen
 * and back, checking the toolbar title, the up icon and the menu at each step. It takes the
 * InfoViewModel from the info fragment before leaving that screen, so the same model can be
 * watched while the fragment sits on the back stack and again after it gets a new view. Each wait
 * goes through Waits.until, which idles the main looper between checks, so every step sees the
 * effects of the one before it. The settings list is checked row by row against its preference
 * keys, the About row's dialog is read through ShadowDialog, and navigating up must bring back the
 * info screen showing the subtitle that was set while it was away.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.zennetor.anonfiles.presentation.info.InfoViewModel;
import ru.zennetor.anonfiles.presentation.main.MainActivity;
import ru.zennetor.anonfiles.presentation.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void menuOpensSettingsWithAboutAndUpReturnsToInfo() {
        // Try-with-resources closes the scenario, which ends the activity even when an assertion
        // inside fails.
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
                NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                NavController controller = host.getNavController();
                // The menu item may not exist until the looper has run, so the test waits for it.
                // The start screen must show no up arrow.
                Waits.until("the settings menu item", () -> toolbar.getMenu().findItem(R.id.item_settings) != null);
                assertNull(toolbar.getNavigationIcon());
                // The info fragment is the owner here, so this is the same model instance the
                // fragment uses, and it keeps living while the fragment is on the back stack.
                InfoViewModel model = new ViewModelProvider(host.getChildFragmentManager().getPrimaryNavigationFragment()).get(InfoViewModel.class);

                // performIdentifierAction returns true only when the menu item was handled.
                assertTrue(toolbar.getMenu().performIdentifierAction(R.id.item_settings, 0));
                // All three conditions are needed because the cast and the call to getListView
                // below require a SettingsFragment whose view already exists.
                Waits.until("the settings screen", () -> controller.getCurrentDestination().getId() == R.id.settingsFragment
                        && host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SettingsFragment
                        && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
                PreferenceFragmentCompat settings = (PreferenceFragmentCompat) host.getChildFragmentManager().getPrimaryNavigationFragment();
                assertEquals("Settings", toolbar.getTitle().toString());
                // The info screen waits on the back stack without its view: a new subtitle must not reach it
                Waits.until("the info screen's collectors to stop", () -> (Integer) model.subtitleResId.getSubscriptionCount().getValue() == 0);
                model.subtitleResId.setValue(R.string.state_running);
                assertNotNull(toolbar.getNavigationIcon());
                RecyclerView list = settings.getListView();
                // Preference rows are laid out by the RecyclerView only after the looper runs.
                // Exactly four rows are expected.
                Waits.until("the preference rows", () -> list.getChildCount() == 4);
                String[] titles = {"Use SOCKS proxy", "Proxy server", "Proxy port", "About"};
                String[] keys = {"enable_proxy", "proxy_server", "proxy_port", "about"};
                // Each row is checked twice: once through the title text actually shown, and once
                // through the Preference found by its key. This pins both the order of the rows
                // and which key belongs to which title.
                for (int i = 0; i < 4; i++) {
                    assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(android.R.id.title)).getText().toString());
                    assertEquals(titles[i], settings.findPreference(keys[i]).getTitle().toString());
                }

                // Index 3 is the About row, per the order checked above.
                list.getChildAt(3).performClick();
                Waits.until("the about dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                Dialog about = ShadowDialog.getLatestDialog();
                // alertTitle is the title view of an AppCompat AlertDialog, so this expects the
                // About dialog to be one.
                assertEquals("AnonFiles", ((TextView) about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
                assertEquals("Version 1.0", ((TextView) about.findViewById(android.R.id.message)).getText().toString());
                about.dismiss();

                // onSupportNavigateUp returns true only when the navigation was handled.
                assertTrue(activity.onSupportNavigateUp());
                Waits.until("the info screen", () -> controller.getCurrentDestination().getId() == R.id.infoFragment);
                Fragment info = host.getChildFragmentManager().getPrimaryNavigationFragment();
                // The class is matched by its simple name, so the test does not need a reference
                // to the InfoFragment type.
                assertEquals("InfoFragment", info.getClass().getSimpleName());
                assertEquals("AnonFiles", toolbar.getTitle().toString());
                assertNull(toolbar.getNavigationIcon());
                // The new view collects each state once, and shows the subtitle that came meanwhile
                Waits.until("the new view's collectors", () -> (Integer) model.connectionFlow.getSubscriptionCount().getValue() == 1);
                assertEquals(1, (int) (Integer) model.subtitleResId.getSubscriptionCount().getValue());
                // This is the value set while the settings screen was showing, so the new view
                // must have received the flow's current value.
                assertEquals(activity.getString(R.string.state_running), ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
                assertTrue(activity.findViewById(R.id.list_history).getVisibility() == View.VISIBLE);
            });
        }
    }
}
