package network

/**
 * Observer of the network receiver: told the new connection type after each change.
 */
typealias NetworkListener = app.network.SpeechCallback
