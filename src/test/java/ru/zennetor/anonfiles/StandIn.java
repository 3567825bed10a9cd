/*
 * Base class for tests that talk to a real HTTP server. Before each test it starts
 * stubs/FileServer.java as a separate JVM on a free port with a new temporary directory, reads the
 * port from the first line the server prints, and stores the server address under "server_url" in
 * the default SharedPreferences. After each test it kills that process. Subclasses use dir to
 * inspect the stored bytes, upload to put files on the server, launch to run the app, and history,
 * lookup and text to read the app's state. Every helper that uses base depends on startServer
 * having run first.
 */
package ru.zennetor.anonfiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.di.AppComponentImpl;
import ru.zennetor.anonfiles.presentation.main.MainActivity;

/** Runs the server stand-in on a free port of 127.0.0.1 and points the app at it. */
public abstract class StandIn {
    /**
     * Storage root given to the server, which writes each upload to dir/{id}/{name}.
     */
    protected File dir;
    protected Process server;
    protected String base;

    @Before
    public void startServer() throws Exception {
        dir = Files.createTempDirectory("files").toFile();
        // The java launcher runs the single source file directly. Its relative path is resolved
        // against the working directory, so tests must run from the project root. Passing "0" asks
        // for any free port. Stderr is inherited so that server errors appear in the test output,
        // while stdout stays piped because it is read next.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/FileServer.java", "0", dir.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        base = "http://127.0.0.1:" + line.substring(line.lastIndexOf(' ') + 1) + "/";
        // commit writes the value synchronously, so it is stored before any activity launches and
        // reads it.
        prefs().putString("server_url", base).commit();
    }

    @After
    public void stopServer() throws InterruptedException {
        // destroy is followed by waitFor so the process has fully exited before the next test
        // starts another one.
        server.destroy();
        server.waitFor();
    }

    protected static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    protected static SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context()).edit();
    }

    /** Stores a file on the stand-in as a browser would and gives its url. */
    protected String upload(String name, byte[] bytes) throws Exception {
        // base already ends in "/", so this posts to "/upload".
        HttpURLConnection c = (HttpURLConnection) new URL(base + "upload").openConnection();
        c.setDoOutput(true);
        // The body sends a single part named "file" with a filename and no per-part headers, which
        // is the shape FileServer.findFilePart looks for.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // The reply's data.url has the form base + "{id}/{name}". A non-2xx reply makes
            // getInputStream throw, which fails the test.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        }
    }

    protected static void launch(ActivityScenario.ActivityAction<MainActivity> action) {
        // The launcher intent is used instead of the class, so the activity that starts is the one
        // the manifest declares for launch.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(launch)) {
            scenario.onActivity(action);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The History rows' names and kinds, newest first, as "name up" or "name down". */
    protected static String history(Activity activity) {
        // Reads the History table straight from the Room database reached through
        // AppComponentImpl, bypassing the UI. For example, two rows might give "b.txt down, a.bin
        // up".
        AppComponentImpl component = (AppComponentImpl) ((App) activity.getApplication()).f();
        StringBuilder rows = new StringBuilder();
        try (Cursor c = component.historyDbProvider.get().getOpenHelper().getReadableDatabase()
                .query("SELECT file_name, uploaded FROM History ORDER BY id DESC")) {
            while (c.moveToNext()) {
                // A non-zero uploaded column marks an upload ("up"); zero marks a download
                // ("down").
                rows.append(rows.length() > 0 ? ", " : "").append(c.getString(0)).append(c.getInt(1) != 0 ? " up" : " down");
            }
        }
        return rows.toString();
    }

    /** Submits the query in the search field and waits until the subtitle leaves what it showed. */
    protected static void lookup(Activity activity, String query) {
        // The current subtitle is captured first, so the wait ends on any change to it. If the
        // answer equals the previous subtitle, the wait times out.
        String before = text(activity, R.id.subtitle);
        ((SearchView) activity.findViewById(R.id.field_search)).setQuery(query, true);
        Waits.until("an answer to " + query, () -> !text(activity, R.id.subtitle).equals(before));
    }
}
