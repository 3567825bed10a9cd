package network

/** Reports the device's connectivity to one listener at a time. */
interface NetworkTracker {
    /** Starts reporting: the current state first, then every change. */
    fun register(listener: (NetworkState) -> Unit)

    /** Stops reporting. */
    fun unregister()
}
