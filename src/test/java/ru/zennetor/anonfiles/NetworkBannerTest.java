/*
 * Fakes network loss and return through the shadow ConnectivityManager by calling every registered
 * callback directly. It checks the toolbar subtitle and the card's visibility after each change.
 * It also shows that a second loss in a row changes nothing.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.view.ViewParent;

import androidx.test.core.app.ActivityScenario;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import ru.zennetor.anonfiles.presentation.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NetworkBannerTest {
    @Test
    public void lostNetworkShowsMessageAndHidesCardUntilItComesBack() {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
                View card = activity.findViewById(R.id.card_container);
                ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
                ShadowConnectivityManager connectivity = shadowOf(manager);
                // The activity registers its callback after launch, so the test waits until one
                // exists before faking events.
                Waits.until("the network callback", () -> !connectivity.getNetworkCallbacks().isEmpty());
                Network network = manager.getActiveNetwork();
                String offline = activity.getString(R.string.msg_network_unavaiable);

                // The card holds the screen; the mark stands behind it, outside it
                assertTrue(isInside(activity.findViewById(R.id.fragment_container), card));
                assertFalse(isInside(activity.findViewById(R.id.no_connection), card));

                // Connected at start: no message, card shown
                assertNull(toolbar.getSubtitle());
                assertEquals(View.VISIBLE, card.getVisibility());

                // Clearing the active network info too keeps a direct connectivity query
                // consistent with the lost callback.
                connectivity.setActiveNetworkInfo(null);
                for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) {
                    callback.onLost(network);
                }
                Waits.until("the offline message", () -> toolbar.getSubtitle() != null);
                assertEquals(offline, toolbar.getSubtitle().toString());
                assertEquals(View.GONE, card.getVisibility());

                // The same state again is dropped: the subtitle set by hand stays
                toolbar.setSubtitle("by hand");
                for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) {
                    callback.onLost(network);
                }
                Waits.until("the looper to settle", () -> true);
                // The hand-set text surviving shows the repeated lost event was ignored.
                assertEquals("by hand", toolbar.getSubtitle().toString());

                for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) {
                    callback.onAvailable(network);
                }
                Waits.until("the message to clear", () -> toolbar.getSubtitle() == null);
                assertEquals(View.VISIBLE, card.getVisibility());
            });
        }
    }

    /**
     * Walks up from view's parent to the root, so view itself never counts as its own ancestor,
     * and returns false once the chain ends.
     */
    private static boolean isInside(View view, View ancestor) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }
}
