/*
 * Tests the upload path end to end. It writes 3000 seeded random bytes to a temporary file,
 * launches the app, taps the FAB, and answers its ACTION_GET_CONTENT request through Robolectric
 * with that file's Uri. It then waits for the subtitle to show a URL on the local server and for
 * the History list to gain a row. After the activity closes, it splits the URL into id and name
 * and compares the bytes in the server's storage directory with the originals.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class UploadTest extends StandIn {
    @Test
    public void pickedFileIsStoredShownAndAddedToHistory() throws Exception {
        byte[] bytes = new byte[3000];
        // The fixed seed makes the same bytes on every run.
        new Random(7).nextBytes(bytes);
        File picked = File.createTempFile("report", ".bin");
        Files.write(picked.toPath(), bytes);
        // A one-element array lets the lambda hand the URL out of the activity callback.
        String[] url = new String[1];
        launch(activity -> {
            RecyclerView list = activity.findViewById(R.id.list_history);
            // Before any upload the list holds only its title row.
            Waits.until("the history title row", () -> list.getChildCount() == 1);
            activity.findViewById(R.id.fab).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // receiveResult delivers the result as if the picker had returned that file.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

            Waits.until("the uploaded file's url", () -> text(activity, R.id.subtitle).startsWith(base));
            url[0] = text(activity, R.id.subtitle);
            Waits.until("the upload's History row", () -> list.getChildCount() == 2);
            assertEquals(picked.getName(), ((TextView) list.getChildAt(1).findViewById(R.id.title_download)).getText().toString());
            assertEquals(picked.getName() + " up", history(activity));
        });
        // The URL path is "/{id}/{name}", so segment 0 is the id and segment 1 the name, which
        // together match the server's storage layout dir/{id}/{name}.
        List<String> idAndName = Uri.parse(url[0]).getPathSegments();
        assertEquals(picked.getName(), idAndName.get(1));
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir, idAndName.get(0) + "/" + idAndName.get(1)).toPath()));
    }
}
