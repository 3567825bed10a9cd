/*
 * Stores download records in the History table and reads them back as a flow of lists. The
 * constructor builds one insertion adapter, and insert reuses its SQL and binding for every row.
 * getAll builds a query that Room runs again, emitting a new list, whenever the History table is
 * written, for example after insert. Both methods work through the one RoomDatabase passed in.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.DownloadItem;

import kotlinx.coroutines.flow.Flow;

/** HistoryDao over Room, in the style of Room's generated code. */
public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter compiles its statement from createQuery and fills it for each row with bind.
        this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
            @Override
            protected String createQuery() {
                // With INSERT OR REPLACE, a row whose id already exists is overwritten instead of
                // failing on the key.
                return "INSERT OR REPLACE INTO `History` (`id`,`file_name`,`size_readable`,`download_link`,`uploaded`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DownloadItem entity) {
                // Placeholders are numbered from 1 in the column order of the query above.
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.name);
                statement.bindString(3, entity.size);
                statement.bindString(4, entity.link);
                // The boolean is stored as 1 or 0, and getAll reads any nonzero value as true.
                statement.bindLong(5, entity.isUpload ? 1 : 0);
            }
        };
    }

    @Override
    public void insert(DownloadItem item) {
        // Throws if the calling thread is inside a transaction started by a suspending Room call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadItem.insert(item);
            // Without this mark, endTransaction rolls the insert back, so an exception from the
            // adapter leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<DownloadItem>> getAll() {
        // The highest id comes first.
        final String _sql = "SELECT * FROM `History` ORDER BY `id` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false means each query runs outside a transaction, and the table list tells Room
        // which writes trigger another run of call.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"History"}, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() throws Exception {
                // Each run opens a fresh cursor on the same acquired statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so SELECT * works whatever the column order, and
                    // a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size_readable");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "download_link");
                    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                    // The list is sized to the row count, and an empty table gives an empty list,
                    // not null.
                    final List<DownloadItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new DownloadItem(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfSize), _cursor.getString(_cursorIndexOfLink),
                                _cursor.getInt(_cursorIndexOfUploaded) != 0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's pool only when this callable is finalized,
                // because every emission reuses it.
                _statement.release();
            }
        });
    }
}
