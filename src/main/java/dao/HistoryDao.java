package dao;

import java.util.List;

import app.model.DownloadItem;

import kotlinx.coroutines.flow.Flow;

/** Reads and writes the History table. */
public interface HistoryDao {
    void insert(DownloadItem item);

    /** Every row, newest first, again whenever the table changes. */
    Flow<List<DownloadItem>> getAll();
}
