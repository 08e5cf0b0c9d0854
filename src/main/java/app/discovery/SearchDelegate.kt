package app.discovery

import app.discovery2.UuidHolderBase
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/**
 * The screen or model that [ServiceSearcher] reports its results to. The search's progress
 * reports do nothing unless the delegate follows them.
 */
interface SearchDelegate {
    /** A found service belongs to [savedDevice]; [isNew] is true when its address changed. */
    fun onDeviceSaved(uuid: UuidHolderBase, savedDevice: SavedContactableDevice, isNew: Boolean)

    /** A found service matches no saved device. */
    fun onDeviceFound(uuid: UuidHolderBase)

    /**
     * The empty defaults let delegates override only the reports they follow.
     */
    fun onDiscoveryStarted() {}

    fun onDiscoveryStopped() {}

    /** Another search loop ended; [progress] is the number of loops run so far. */
    fun onDiscoveryProgress(progress: Int) {}

    fun onDiscoveryFailed() {}

    /**
     * onSearchCompleted forwards here by default; overriding either one changes what completion
     * does.
     */
    fun onDiscoveryEnded() {}

    /** The search finished (the searcher's completion report). */
    fun onSearchCompleted() = onDiscoveryEnded()
}
