/*
 * Concrete Room database for the single History table. Room calls createOpenHelper with its
 * configuration, and the delegate built there creates History and Room's master table on first
 * open, compares the live schema with the expected one on later opens, and in onOpen records the
 * opened database and starts invalidation tracking. historyDao builds one HistoryDao_Impl per
 * database instance on first use and returns it afterwards. clearAllTables empties History inside
 * a transaction, then checkpoints and vacuums the file.
 */
package ru.zennetor.anonfiles.data;

import androidx.room.migration.AutoMigrationSpec;

import dao.HistoryDao;
import dao.HistoryDao_Impl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import utils.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDb_Impl extends HistoryDb {
    /**
     * Written only under the lock in historyDao; volatile so a thread reading it outside the lock
     * sees a fully built DAO once it is non-null.
     */
    public volatile HistoryDao_Impl cachedHistoryDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only History is tracked for changes; the two empty maps mean there are no shadow tables
        // and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "History");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 1 goes to the delegate; the first hash after the delegate is the identity
        // hash that createAllTables also writes into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The column list must match onValidateSchema exactly: every column NOT NULL and
                // id as the only primary key, or the next open reports a mismatch.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `size_readable` TEXT NOT NULL, `download_link` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which Room compares on later opens to detect
                // that the schema has changed.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56986694504f1679c41819977fa6ac60')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's master table is left in place; only History is dropped here.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `History`");
                HistoryDb_Impl historyDb_Impl = HistoryDb_Impl.this;
                List list = historyDb_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        historyDb_Impl.mCallbacks.get(i3).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                HistoryDb_Impl historyDb_Impl = HistoryDb_Impl.this;
                List list = historyDb_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        historyDb_Impl.mCallbacks.get(i3).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                HistoryDb_Impl historyDb_Impl = HistoryDb_Impl.this;
                // Recorded first, so the invalidation tracker and the callbacks below run against
                // an instance that already holds the open database.
                historyDb_Impl.mDatabase = supportSQLiteDatabase;
                historyDb_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = historyDb_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        historyDb_Impl.mCallbacks.get(i3).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Hook Room calls once migrations finish; it hands the migrated database to
                // Utils.dropFtsSyncTriggers.
                Utils.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected schema: each Column gives name, SQL type, not-null flag, primary-key
                // position (1 only for id, 0 elsewhere) and a null default.
                HashMap map = new HashMap(5);
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
                map.put("size_readable", new TableInfo.Column("size_readable", "TEXT", true, 0, null, 1));
                map.put("download_link", new TableInfo.Column("download_link", "TEXT", true, 0, null, 1));
                map.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
                // The two empty sets declare that History has no foreign keys and no indices.
                TableInfo tableInfo = new TableInfo("History", map, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "History");
                // TableInfo.equals compares columns, foreign keys and indices, so any difference,
                // such as an extra or nullable column, makes validation fail with the
                // Expected/Found message below.
                if (tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "History(ru.zennetor.anonfiles.data.entity.DownloadsItem).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "56986694504f1679c41819977fa6ac60", "d4858f81f46a22f110d143edcf0b0a17");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The configuration's helper factory wraps the RoomOpenHelper; the two false flags leave
        // the no-backup-directory and data-loss-on-recovery options off.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelper, false, false));
    }

    @Override
    public final void clearAllTables() {
        // Deleting and vacuuming do synchronous disk I/O, so calling this on the main thread fails
        // here instead.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, endTransaction runs without setTransactionSuccessful and the
            // delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `History`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the delete succeeded: a full WAL checkpoint and VACUUM shrink
            // the file, and VACUUM is skipped while an outer transaction is still open because
            // SQLite does not allow it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No auto-migrations are declared, so the spec map is ignored and an empty list returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // HistoryDao needs no type converters; it is still listed, with an empty list.
        map.put(HistoryDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final HistoryDao historyDao() {
        HistoryDao historyDao;
        // Double-checked locking: a fast unlocked read, then a second check under the lock, so two
        // threads racing on first use still build only one DAO.
        if (this.cachedHistoryDao != null) {
            return this.cachedHistoryDao;
        }
        synchronized (this) {
            if (this.cachedHistoryDao == null) {
                this.cachedHistoryDao = new HistoryDao_Impl(this);
            }
            historyDao = this.cachedHistoryDao;
        }
        return historyDao;
    }
}
