package app.fragment

import app.net.Result
import kotlinx.coroutines.flow.FlowCollector
import ru.zennetor.anonfiles.presentation.info.InfoViewModel

/** A UI use-case: downloads information for a given file id
 * and updates [viewModel] flags accordingly. */
class FetchInfoForFileAction(
    private val viewModel: InfoViewModel,
    private val fileName: String,
) {
    suspend operator fun invoke() {
        // Raised before collecting starts so the welcome state shows while the request is pending.
        viewModel.welcomeFlag.value = true
        viewModel.networkRepository.getFileInfo(fileName).collect(InfoLoadingCollector(viewModel))
    }

    /** Collector for the file info fetching flow that updates corresponding
     * UI indicators in the [viewModel]. */
    private class InfoLoadingCollector(
        private val viewModel: InfoViewModel
    ) : FlowCollector<Result> {
        override suspend fun emit(value: Result) = with(viewModel) {
            // Each emitted result overwrites the previous one, and the first one clears the
            // welcome flag.
            connectionFlow.value = value
            welcomeFlag.value = false
        }
    }
}
