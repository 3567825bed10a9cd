/*
 * Turns a NetworkTracker's callbacks into a stream of network states for the activity, passing on
 * a state only when it differs from the previous one.
 */
package ru.zennetor.anonfiles.presentation.main;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;

import network.NetworkState;
import network.NetworkTracker;
import network.TrackerCollector;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {
    public final Flow<NetworkState> events;

    public MainViewModel(NetworkTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        TrackerCollector trackerCollector = new TrackerCollector(tracker);
        // callbackFlow registers with the tracker through TrackerCollector; buffer with -2 and
        // SUSPEND uses the default channel capacity and suspends the producer when it is full.
        Flow channelFlow = FlowKt.buffer(FlowKt.callbackFlow(trackerCollector), -2, BufferOverflow.SUSPEND);
        Flow flow = channelFlow;
        // Same as distinctUntilChanged(): skip wrapping state flows and flows already made distinct
        if (!(flow instanceof StateFlow)) {
                // Example: emitted states A, A, B reach the collector as A then B.
                flow = FlowKt.distinctUntilChanged(channelFlow);
        }
        this.events = flow;
    }
}
