/*
 * Runs when a Wi-Fi adapter finishes a pass; once no adapter is still running, it counts the loop
 * and then either completes and releases the multicast lock or reports progress and starts another
 * pass.
 */
package app.discovery

class SearchLoopJob(
    val manager: ServiceSearcher
) {
    suspend fun run() {
        // Only the last adapter to finish gets past this check.
        for (wifiAdapter in this.manager.adapters) {
            if (wifiAdapter.isRunning) {
                return
            }
        }
        println("On search completed!")
        this.manager.isSearching = false
        val newCount = ++this.manager.resultCount
        println("loop ended! Curr loops: $newCount")
        val intValue = this.manager.scanType
        // A negative scanType never ends the loop; with scanType 2, the first pass reports
        // progress 1 and restarts, and the second reports completion.
        if (intValue >= 0 && this.manager.resultCount >= intValue) {
            this.manager.reportSearchCompleted()
            val multicastLock = this.manager.multicastLock ?: return
            if (multicastLock.isHeld) {
                this.manager.multicastLock?.release()
                this.manager.multicastLock = null
            }
        } else {
            this.manager.delegate?.onDiscoveryProgress(this.manager.resultCount)
            this.manager.startSearch()
        }
    }
}
