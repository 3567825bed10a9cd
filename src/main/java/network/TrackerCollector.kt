package network

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The callbackFlow block: registers with the tracker, sends each state it reports, and unregisters
 * when collection stops.
 */
class TrackerCollector(private val tracker: NetworkTracker) : suspend (ProducerScope<NetworkState>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<NetworkState>) {
        tracker.register { state -> scope.trySend(state) }
        scope.awaitClose { tracker.unregister() }
    }
}
