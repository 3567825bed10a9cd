package app.repository

import app.model.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import ru.zennetor.anonfiles.data.HistoryDb

/** The History rows: every row as a live flow, newest first, and adding a row. */
class HistoryRepository(private val db: HistoryDb) {
    private var history: Flow<List<DownloadItem>>? = null

    fun history(): Flow<List<DownloadItem>> = history ?: db.historyDao().getAll().also { history = it }

    suspend fun add(item: DownloadItem) = withContext(Dispatchers.IO) { db.historyDao().insert(item) }

    /** Drops the query flow this repository keeps; the rows stay. */
    fun clear() {
        history = null
    }
}
