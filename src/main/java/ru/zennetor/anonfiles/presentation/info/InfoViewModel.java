/*
 * Screen state for looking up, uploading and downloading a file. Three state flows carry the
 * lookup result, a welcome flag and the subtitle string resource, and each has a read-only
 * StateFlow view for the UI. process, upload and download each launch a coroutine in the view
 * model scope that runs an action object; upload and download first enqueue a one-time WorkManager
 * job and hand that job's WorkInfo stream to the action. download does nothing until
 * connectionFlow holds a Success.
 */
package ru.zennetor.anonfiles.presentation.info;

import shared.StateFlows;

import androidx.lifecycle.ViewModel;

import app.net.Result;

import app.repository.HistoryRepository;
import repository.NetworkRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import ru.zennetor.anonfiles.R;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import app.fragment.FetchInfoForFileAction;
import app.fragment.ParseDownloadResultAction;
import app.fragment.ParseUploadResultAction;
import app.net.FileData;

import java.util.EnumMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ru.zennetor.anonfiles.service.FileDownloadWorker;
import ru.zennetor.anonfiles.service.FileUploadWorker;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkManager;

public final class InfoViewModel extends ViewModel {
    public final MutableStateFlow connectionFlow;
    public final StateFlow<Result> connectionState;
    public final HistoryRepository historyRepository;
    public final NetworkRepository networkRepository;
    public final MutableStateFlow subtitleResId;
    public final StateFlow<Integer> subtitleState;
    public final MutableStateFlow welcomeFlag;
    public final StateFlow<Boolean> welcomeState;
    public final WorkManager worker;

    public InfoViewModel(WorkManager worker, NetworkRepository networkRepository, HistoryRepository historyRepository) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        this.worker = worker;
        this.networkRepository = networkRepository;
        this.historyRepository = historyRepository;
        // Each mutable flow is paired with an asStateFlow view the UI observes; the starting
        // values are Loading, false and the welcome subtitle.
        MutableStateFlow mutableStateFlowMutableStateFlow = StateFlows.MutableStateFlow(Result.Loading.INSTANCE);
        this.connectionFlow = mutableStateFlowMutableStateFlow;
        this.connectionState = FlowKt.asStateFlow(mutableStateFlowMutableStateFlow);
        MutableStateFlow mutableStateFlowMutableStateFlow2 = StateFlows.MutableStateFlow(Boolean.FALSE);
        this.welcomeFlag = mutableStateFlowMutableStateFlow2;
        this.welcomeState = FlowKt.asStateFlow(mutableStateFlowMutableStateFlow2);
        MutableStateFlow mutableStateFlowMutableStateFlow3 = StateFlows.MutableStateFlow(Integer.valueOf(R.string.subtitle_welcome));
        this.subtitleResId = mutableStateFlowMutableStateFlow3;
        this.subtitleState = FlowKt.asStateFlow(mutableStateFlowMutableStateFlow3);
    }

    /** The subtitle for each state of an upload work; other states fall back to state_error. */
    public static final Map<WorkInfo.State, Integer> UPLOAD_LABELS = new EnumMap<>(WorkInfo.State.class);

    static {
        // The EnumMap is keyed by the enum; four of WorkInfo.State's six values are mapped, so
        // BLOCKED and CANCELLED are absent.
        UPLOAD_LABELS.put(WorkInfo.State.ENQUEUED, R.string.state_enqueued);
        UPLOAD_LABELS.put(WorkInfo.State.RUNNING, R.string.state_running);
        UPLOAD_LABELS.put(WorkInfo.State.SUCCEEDED, R.string.state_succeeded);
        UPLOAD_LABELS.put(WorkInfo.State.FAILED, R.string.state_failed);
    }

    /** Looks up the file that the query (its link or id) names. */
    public final void process(String query) {
        // The query is captured by the lambda; each call starts a new coroutine, so several
        // lookups can be in flight at once.
        launch((scope, continuation) -> new FetchInfoForFileAction(this, query).invoke(continuation));
    }

    /** Uploads the picked file and follows the upload's states. */
    public final void upload(Uri uri) {
        // WorkManager Data holds only primitives and strings, so the Uri is passed as its string
        // form under KEY_URI.
        Data input = new Data.Builder().putString(FileUploadWorker.KEY_URI, uri.toString()).build();
        Flow<WorkInfo> states = enqueue(new OneTimeWorkRequest.Builder(FileUploadWorker.class).setInputData(input).build());
        // The work is enqueued and its state flow obtained before the coroutine starts, so the job
        // is queued even if the coroutine begins later.
        launch((scope, continuation) -> new ParseUploadResultAction(states, UPLOAD_LABELS, this).invoke(continuation));
    }

    /** Downloads the file of the current Success, if there is one. */
    public final void download() {
        // With any other Result, such as Loading, there is no file to download, so the call
        // returns without enqueueing work.
        if (!(connectionFlow.getValue() instanceof Result.Success)) {
            return;
        }
        // The file's URL and name become the worker's input; the whole FileData also goes to the
        // parse action.
        FileData file = ((Result.Success) connectionFlow.getValue()).data;
        Data input = new Data.Builder().putString(FileDownloadWorker.KEY_URL, file.getUrl()).putString(FileDownloadWorker.KEY_NAME, file.getName()).build();
        Flow<WorkInfo> states = enqueue(new OneTimeWorkRequest.Builder(FileDownloadWorker.class).setInputData(input).build());
        launch((scope, continuation) -> new ParseDownloadResultAction(states, file, this).invoke(continuation));
    }

    private Flow<WorkInfo> enqueue(OneTimeWorkRequest request) {
        // Enqueue first, then observe by the request's id; filterNotNull drops the nulls the id
        // flow emits while no WorkInfo exists for that id.
        worker.enqueue(request);
        return FlowKt.filterNotNull(worker.getWorkInfoByIdFlow(request.getId()));
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // The coroutine runs in viewModelScope with default start, so it is scheduled at once and
        // cancelled when the view model is cleared; EmptyCoroutineContext adds nothing to the
        // scope's context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
