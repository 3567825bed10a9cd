package ru.zennetor.anonfiles.presentation.main;

import androidx.lifecycle.ViewModel;

import channels.BufferOverflow;

import network.NetworkState;
import network.NetworkTracker;
import network.TrackerCollector;

import kotlinx.coroutines.flow.DistinctFlowImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import coroutines.EmptyCoroutineContext;

import jvm.Intrinsics;

public final class MainViewModel extends ViewModel {
    public final Flow<NetworkState> events;

    /**
     * Turns tracker updates into a flow of network states that emits only on a change.
     */
    public MainViewModel(NetworkTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        TrackerCollector trackerCollector = new TrackerCollector(tracker, null);
        // Capacity -2 selects the channel's default buffer size. With SUSPEND, the producer waits
        // when the buffer is full instead of dropping states.
        kotlinx.coroutines.flow.b_2 channelFlow = new kotlinx.coroutines.flow.b_2<>(trackerCollector, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        Flow flow = channelFlow;
        // Same as distinctUntilChanged(): skip wrapping state flows and flows already made distinct
        if (!(flow instanceof StateFlow)) {
            kotlinx.coroutines.flow.j_2 keySelector = kotlinx.coroutines.flow.j_2.e;
            kotlinx.coroutines.flow.i_2 equivalence = kotlinx.coroutines.flow.i_2.e;
            DistinctFlowImpl distinctFlowImpl;
            if (!(flow instanceof DistinctFlowImpl) || (distinctFlowImpl = (DistinctFlowImpl) flow).keySelector != keySelector
                    || distinctFlowImpl.areEquivalent != equivalence) {
                // Consecutive equal states are dropped and the first value always passes.
                // Collectors therefore see only real changes.
                flow = new DistinctFlowImpl<>(channelFlow);
            }
        }
        this.events = flow;
    }
}
