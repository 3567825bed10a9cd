/*
 * Watches a download work's states, updating the view-model's subtitle and welcome flag for each
 * state. On success it stores a History row, and on failure or cancel it publishes an error.
 * invoke suspends until the work reaches a finished state.
 */
package app.fragment

import androidx.work.WorkInfo
import app.model.DownloadItem
import app.net.ApiError
import app.net.FileData
import app.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile
import ru.zennetor.anonfiles.R
import ru.zennetor.anonfiles.presentation.info.InfoViewModel
import ru.zennetor.anonfiles.service.FileUploadWorker

/** A UI use-case: follows a download work until it ends, then adds its History row or shows its error. */
class ParseDownloadResultAction(
    private val source: Flow<WorkInfo>,
    private val file: FileData,
    private val viewModel: InfoViewModel,
) {
    suspend operator fun invoke() = with(viewModel) {
        // transformWhile emits each state and stops after the first finished one, so collection
        // ends and invoke returns once the work is done.
        source.transformWhile { emit(it); !it.state.isFinished }.collect { info ->
            welcomeFlag.value = !info.state.isFinished
            when (info.state) {
                WorkInfo.State.SUCCEEDED -> {
                    subtitleResId.value = R.string.state_downloaded
                    // The current time in ms is both the row's id and date, and false marks it as
                    // a download.
                    historyRepository.add(DownloadItem(System.currentTimeMillis(), file.name, file.size, file.url, false))
                }
                // The message is the worker's KEY_ERROR output, or the state name, such as FAILED
                // or CANCELLED, when there is none.
                WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> connectionFlow.value = Result.Error(
                    ApiError(info.outputData.getString(FileUploadWorker.KEY_ERROR) ?: info.state.name)
                )
                else -> subtitleResId.value = R.string.state_downloading
            }
        }
    }
}
