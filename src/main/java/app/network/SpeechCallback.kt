package app.network

/**
 * Observer of network changes reported by [NetworkReceiver]: the network listener under the name
 * the receiver uses.
 */
typealias SpeechCallback = network.NetworkListener
