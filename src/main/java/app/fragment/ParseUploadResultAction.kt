package app.fragment

import androidx.work.WorkInfo
import app.model.DownloadItem
import app.net.AnonResponse
import app.net.ApiError
import app.net.Result
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.zennetor.anonfiles.R
import ru.zennetor.anonfiles.presentation.info.InfoViewModel
import ru.zennetor.anonfiles.service.FileUploadWorker

/** A UI use-case: collects the states of an upload work
 * and updates [viewModel] flags accordingly. */
class ParseUploadResultAction(
    private val source: Flow<WorkInfo>,
    private val stateLabels: Map<WorkInfo.State, Int>,
    private val viewModel: InfoViewModel,
) {
    suspend operator fun invoke() {
        source.collect(WorkInfoCollector(stateLabels, viewModel))
    }

    /** Collector for the file uploading results that updates corresponding
     * UI indicators in the [viewModel]. */
    private class WorkInfoCollector(
        private val stateLabels: Map<WorkInfo.State, Int>,
        private val viewModel: InfoViewModel,
    ) : FlowCollector<WorkInfo> {

        override suspend fun emit(value: WorkInfo): Unit = with(viewModel) {
            val state = value.state
            // Any state missing from stateLabels falls back to the error label.
            val label = stateLabels[state] ?: R.string.state_error
            // The welcome flag stays true only while the work is queued or running. Every other
            // state, including BLOCKED and CANCELLED, clears it.
            welcomeFlag.value = (
                state == WorkInfo.State.RUNNING ||
                        state == WorkInfo.State.ENQUEUED
            )
            // The subtitle is updated on every emitted state, not only on terminal ones.
            subtitleResId.value = label
            if (state == WorkInfo.State.SUCCEEDED) {
                val json = value.outputData.getString("server_response")
                val response = Gson().fromJson(json, AnonResponse::class.java)!!
                // A stored file becomes the shown result and a History row; a refusal is shown as its error
                if (response.status) {
                    connectionFlow.value = Result.Success(response.data, 1)
                    historyRepository.add(DownloadItem(System.currentTimeMillis(), response.data.name, response.data.size, response.data.url, true))
                } else {
                    connectionFlow.value = Result.Error(response.error ?: ApiError(json))
                }
            } else if (state == WorkInfo.State.FAILED) {
                connectionFlow.value = Result.Error(ApiError(value.outputData.getString(FileUploadWorker.KEY_ERROR) ?: state.name))
            }
        }
    }
}
