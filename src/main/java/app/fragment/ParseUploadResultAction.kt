package app.fragment

import androidx.work.WorkInfo
import app.net.AnonResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.zennetor.anonfiles.R
import ru.zennetor.anonfiles.presentation.info.InfoViewModel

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
                Gson().fromJson(json, AnonResponse::class.java)!!
                // The parsed response yields no usable payload here, so this always fails
                throw NullPointerException()
            }
        }
    }
}
