package network

/** The device's connectivity; ordinal 1 means connected. */
enum class NetworkState { UNAVAILABLE, AVAILABLE, LOST }
