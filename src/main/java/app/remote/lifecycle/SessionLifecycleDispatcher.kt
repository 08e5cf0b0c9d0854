/*
 * Forwards start, resume, pause, stop, reset and release to an optional listener; on update it
 * first checks each available session against a pop total summed over all sessions, then forwards
 * the call.
 */
package app.remote.lifecycle

import app.ads2.MainActivity
import app.interstitial.AdManagerBase
import app.interstitial.InterstitialAdManager
import app.interstitial.PopState
import app.interstitial.SessionType

class SessionLifecycleDispatcher: AdManagerBase() {

    var listener: AdManagerBase? = null
    lateinit var sessions: Array<InterstitialAdManager>

    override fun start() = listener?.start() ?: Unit
    override fun resume() = listener?.resume() ?: Unit
    override fun pause() = listener?.pause() ?: Unit

    override fun update() {
        val availableAds = sessions.filter { it.isAvailable() }
        availableAds.forEach { ad ->
            val totalPops = getPopCount()
            // The total is recomputed for each ad and must equal maxPops exactly; a matching ad is
            // cancelled, detached from its activity's lifecycle and skipped, while an ad still
            // POPPING is paused.
            if (totalPops == ad.maxPops) {
                ad.state.postValue(PopState.CANCELED)
                (ad.callback as MainActivity).lifecycle.removeObserver(ad)
                ad.onMaxPopsReached()
                return@forEach
            }
            if (ad.state.value == PopState.POPPING) ad.onPause2()
        }
        listener?.update()
    }

    override fun stop() = listener?.stop() ?: Unit
    override fun reset() = listener?.reset() ?: Unit
    override fun release() = listener?.release() ?: Unit

    /**
     * SESSION_LIFE sessions contribute their session pop count, all others their plain popCount.
     */
    private fun getPopCount() = sessions.sumOf {
        if (it.type == SessionType.SESSION_LIFE) it.getSessionPopCount() else it.popCount
    }


}
