/*
 * Reports the default network's state to one listener at a time: it sends the current state at
 * once, then sends every available, lost or unavailable event from a registered callback until
 * unregister.
 */
package app.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import network.NetworkState
import network.NetworkTracker

/** Follows the ConnectivityManager's default network. */
class MainRepository(private val context: Context) : NetworkTracker {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private var callback: ConnectivityManager.NetworkCallback? = null

    override fun register(listener: (NetworkState) -> Unit) {
        // Dropping any earlier callback keeps a single registration, so a second register replaces
        // the first listener.
        unregister()
        // The first report comes from activeNetwork, before the callback can fire.
        listener(if (connectivityManager.activeNetwork != null) NetworkState.AVAILABLE else NetworkState.UNAVAILABLE)
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = listener(NetworkState.AVAILABLE)
            override fun onLost(network: Network) = listener(NetworkState.LOST)
            override fun onUnavailable() = listener(NetworkState.UNAVAILABLE)
        }
        callback = networkCallback
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun unregister() {
        // Clearing the field afterwards makes a repeated unregister do nothing, not unregister a
        // callback twice.
        callback?.let { connectivityManager.unregisterNetworkCallback(it) }
        callback = null
    }
}
