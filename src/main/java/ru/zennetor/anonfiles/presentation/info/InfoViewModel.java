package ru.zennetor.anonfiles.presentation.info;

import shared.StateFlows;

import androidx.lifecycle.ViewModel;

import app.net.Result;

import repository.HistoryRepository;
import repository.NetworkRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;

import ru.zennetor.anonfiles.R;

import jvm.Intrinsics;

import work.Worker;

/**
 * Each piece of UI state is a mutable flow paired with a read-only wrapper. Writers use the
 * mutable flow and observers read the wrapper.
 */
public final class InfoViewModel extends ViewModel {
    public final MutableStateFlow connectionFlow;
    public final ReadonlyStateFlow connectionState;
    public final HistoryRepository historyRepository;
    public final NetworkRepository networkRepository;
    public final MutableStateFlow subtitleResId;
    public final ReadonlyStateFlow subtitleState;
    public final MutableStateFlow welcomeFlag;
    public final ReadonlyStateFlow welcomeState;
    public final Worker worker;

    public InfoViewModel(Worker worker, NetworkRepository networkRepository, HistoryRepository historyRepository) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        this.worker = worker;
        this.networkRepository = networkRepository;
        this.historyRepository = historyRepository;
        // Connection state stays Loading until a result is pushed into connectionFlow.
        MutableStateFlow mutableStateFlowMutableStateFlow = StateFlows.MutableStateFlow(Result.Loading.INSTANCE);
        this.connectionFlow = mutableStateFlowMutableStateFlow;
        this.connectionState = new ReadonlyStateFlow(mutableStateFlowMutableStateFlow);
        // The welcome flag starts false.
        MutableStateFlow mutableStateFlowMutableStateFlow2 = StateFlows.MutableStateFlow(Boolean.FALSE);
        this.welcomeFlag = mutableStateFlowMutableStateFlow2;
        this.welcomeState = new ReadonlyStateFlow(mutableStateFlowMutableStateFlow2);
        // Holds a string resource id rather than text, starting at the welcome subtitle. Observers
        // must resolve it through resources.
        MutableStateFlow mutableStateFlowMutableStateFlow3 = StateFlows.MutableStateFlow(Integer.valueOf(R.string.subtitle_welcome));
        this.subtitleResId = mutableStateFlowMutableStateFlow3;
        this.subtitleState = new ReadonlyStateFlow(mutableStateFlowMutableStateFlow3);
    }
}
