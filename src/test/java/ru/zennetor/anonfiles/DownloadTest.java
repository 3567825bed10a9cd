/*
 * Uploads 70,000 bytes to the local server and downloads them through the app by looking up the
 * returned link and tapping the action button. It checks the History row, the status text and the
 * saved file's bytes. It then stops the server, taps again and expects the error title while
 * History keeps its single row.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends StandIn {
    @Test
    public void lookedUpFileLandsInDownloadsOrFailureShowsError() throws Exception {
        byte[] bytes = new byte[70_000];
        // A fixed seed of 3 makes the payload the same on every run.
        new Random(3).nextBytes(bytes);
        String url = upload("photo 1.jpg", bytes);
        // The download is expected under the app's own external Downloads folder, keeping the
        // uploaded name, space included.
        File saved = new File(context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "photo 1.jpg");
        launch(activity -> {
            lookup(activity, url);
            activity.findViewById(R.id.fab).performClick();
            Waits.until("the download's History row", () -> !history(activity).isEmpty());
            assertEquals("photo 1.jpg down", history(activity));
            assertEquals(activity.getString(R.string.state_downloaded), text(activity, R.id.subtitle));
            try {
                assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
                // Destroying the process and waiting for it to exit ensures the next tap finds no
                // server.
                server.destroy();
                server.waitFor();
            } catch (Exception e) {
                // readAllBytes and waitFor throw checked exceptions; they are rethrown as
                // AssertionError so that any failure fails the test.
                throw new AssertionError(e);
            }
            activity.findViewById(R.id.fab).performClick();
            Waits.until("the failed download's error", () -> text(activity, R.id.title).equals(activity.getString(R.string.title_error)));
            // A failed download must not add a second History row.
            assertEquals("photo 1.jpg down", history(activity));
        });
    }
}
