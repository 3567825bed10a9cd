/*
 * Drives the search field through the app's lookup against a local server started by the test. It
 * checks the screen for an empty query, an id the server does not know, the uploaded file's link,
 * and the same link after the server process is gone.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LookupTest extends StandIn {
    @Test
    public void linkShowsFileAndUnknownIdOrNoServerShowsError() throws Exception {
        String url = upload("notes.txt", "some notes".getBytes(StandardCharsets.UTF_8));
        launch(activity -> {
            ((SearchView) activity.findViewById(R.id.field_search)).setQuery("", true);
            // The condition is true at once; the call is used, as its label says, to let the
            // screen settle before the asserts.
            Waits.until("a settled screen", () -> true);
            assertEquals(activity.getString(R.string.title_info), text(activity, R.id.title));
            assertEquals(activity.getString(R.string.subtitle_welcome), text(activity, R.id.subtitle));

            lookup(activity, "ZZZZZZZZZZ");
            assertEquals(activity.getString(R.string.title_error), text(activity, R.id.title));
            assertEquals(activity.getString(R.string.error_file_not_found), text(activity, R.id.subtitle));

            lookup(activity, url);
            assertEquals(activity.getString(R.string.title_info), text(activity, R.id.title));
            assertEquals(url, text(activity, R.id.subtitle));
            ImageView fab = activity.findViewById(R.id.fab);
            // A found file offers the download action, so the button shows the download icon.
            assertEquals(R.drawable.ic_download, shadowOf(fab.getDrawable()).getCreatedFromResId());

            server.destroy();
            try {
                // Waiting for exit ensures the next lookup cannot reach the server.
                server.waitFor();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            lookup(activity, url);
            assertEquals(activity.getString(R.string.title_error), text(activity, R.id.title));
            // Only the ending " (12)" is fixed; the rest of the message is free, and the assert
            // prints it on failure.
            assertTrue(text(activity, R.id.subtitle), text(activity, R.id.subtitle).endsWith(" (12)"));
        });
    }
}
