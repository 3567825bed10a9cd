/*
 * Adds download items straight to the shared history repository and checks that the list updates
 * without a restart. The list shows a header with the item count, followed by rows ordered newest
 * first with name, size, relative date and an upload or download icon. It then opens a row's
 * properties sheet, checks its rows and copies a property.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.di.AppComponentImpl;
import app.model.DownloadItem;
import app.repository.HistoryRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ru.zennetor.anonfiles.presentation.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private static void add(HistoryRepository repository, DownloadItem item) {
        try {
            // repository.add is a suspend function; runBlocking waits for it to finish so the item
            // is stored before the test goes on.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.add(item, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertRow(View row, DownloadItem item, int icon) {
        assertEquals(item.name, text(row, R.id.title_download));
        assertEquals(item.size, text(row, R.id.title_size));
        assertEquals(DateUtils.getRelativeTimeSpanString(row.getContext(), item.date).toString(), text(row, R.id.title_date));
        // The icon is checked by the drawable resource it was created from, through the
        // Robolectric shadow.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.download_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void historyRowsShowNewestFirstAndOpenTheirProperties() {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                RecyclerView list = activity.findViewById(R.id.list_history);
                HistoryRepository repository = ((AppComponentImpl) ((App) activity.getApplication()).f()).historyRepositoryProvider.get();
                long now = System.currentTimeMillis();
                // In these items the last argument true goes with the upload icon and false with
                // the download icon, as the row checks below expect.
                DownloadItem upload = new DownloadItem(now - 3 * DateUtils.DAY_IN_MILLIS, "notes.txt", "12 KB", "http://host/u1/notes_txt", true);
                DownloadItem download = new DownloadItem(now - 5 * DateUtils.MINUTE_IN_MILLIS, "movie.mp4", "3 MB", "http://host/d2/movie_mp4", false);
                add(repository, upload);
                add(repository, download);
                // Item count 3 is the header plus two rows; waiting on the header's 2 items too
                // ensures the header has been rebound, not just the list resized.
                Waits.until("two history rows", () -> list.getAdapter().getItemCount() == 3 && text(list.getChildAt(0), R.id.item_subtitle).equals("2 items"));
                assertEquals("History", text(list.getChildAt(0), R.id.item_title));
                // The download, 5 minutes old, sorts above the upload from 3 days ago.
                assertRow(list.getChildAt(1), download, R.drawable.ic_download);
                assertRow(list.getChildAt(2), upload, R.drawable.ic_upload);

                // A new row shows without a restart, on top
                DownloadItem latest = new DownloadItem(now, "song.ogg", "4 MB", "http://host/s3/song_ogg", true);
                add(repository, latest);
                Waits.until("the new row", () -> list.getAdapter().getItemCount() == 4 && text(list.getChildAt(0), R.id.item_subtitle).equals("3 items"));
                // The newest item goes to position 1, right under the header, pushing the download
                // down to position 2.
                assertRow(list.getChildAt(1), latest, R.drawable.ic_upload);
                assertRow(list.getChildAt(2), download, R.drawable.ic_download);

                // Tapping a row opens its properties
                list.getChildAt(2).performClick();
                Fragment info = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                        .getChildFragmentManager().getPrimaryNavigationFragment();
                FragmentManager manager = info.getChildFragmentManager();
                // The sheet is looked up by its tag in the info fragment's child manager, and the
                // wait lasts until its view and at least four property rows exist.
                Waits.until("the properties sheet", () -> manager.findFragmentByTag("PropertiesDialogFragment") != null
                        && manager.findFragmentByTag("PropertiesDialogFragment").getView() != null
                        && ((RecyclerView) manager.findFragmentByTag("PropertiesDialogFragment").getView().findViewById(R.id.list_properties)).getChildCount() >= 4);
                View sheet = manager.findFragmentByTag("PropertiesDialogFragment").getView();
                assertEquals(activity.getString(R.string.title_properties), text(sheet, R.id.title));
                RecyclerView properties = sheet.findViewById(R.id.list_properties);
                String[][] expected = {
                        {"File name", "movie.mp4"}, {"Size", "3 MB"}, {"Link", "http://host/d2/movie_mp4"},
                        {"Time", DateUtils.getRelativeTimeSpanString(download.date, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()}};
                for (int i = 0; i < expected.length; i++) {
                    View row = properties.findViewHolderForAdapterPosition(i).itemView;
                    assertEquals(expected[i][0], text(row, R.id.property_title));
                    assertEquals(expected[i][1], text(row, R.id.property_value));
                }
                // Position 4, the explanation, may lie below the visible rows, so it is scrolled
                // into view and waited for before it is read.
                properties.scrollToPosition(4);
                Waits.until("the explanation row", () -> properties.findViewHolderForAdapterPosition(4) != null);
                assertEquals(activity.getString(R.string.msg_explanation), text(properties.findViewHolderForAdapterPosition(4).itemView, R.id.text_explanation));

                // Tapping a property copies it, says so and closes the sheet
                properties.findViewHolderForAdapterPosition(2).itemView.performClick();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                assertEquals(download.link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                assertEquals(activity.getString(R.string.msg_copied_clipboard), ShadowToast.getTextOfLatestToast());
                Waits.until("the sheet to close", () -> manager.findFragmentByTag("PropertiesDialogFragment") == null);
            });
        }
    }
}
