package app.network

/**
 * Holds the one network receiver the app registers.
 */
object ReceiverHolder {
    /**
     * Made when ReceiverHolder is first used; every caller shares this instance.
     */
    val instance = NetworkReceiver()
}
