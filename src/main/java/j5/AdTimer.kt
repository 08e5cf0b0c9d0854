package j5

import android.os.Handler
import android.os.Looper
import app.config.ConfigHolder
import l8.RemoteConfigHolder
import n6.InterstitialConfig

/**
 * Counts down to the next interstitial in steps of [INTERVAL] ms and runs [onDue] when [time]
 * reaches zero. The first wait is drawn between the config's minimum and maximum seconds.
 */
class AdTimer(private val config: InterstitialConfig, private val onDue: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { step() }

    /** The milliseconds left before the interstitial is due. */
    var time: Long = firstWait()
        private set

    fun start() {
        // Removed first, so repeated starts never leave two ticks queued.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, INTERVAL)
    }

    fun stop() = handler.removeCallbacks(tick)

    /** Sets the time left to [time] ms and keeps counting. */
    fun schedule(time: Long) {
        this.time = time
        // Zero or less stops ticking and fires onDue once; the timer then stays stopped.
        if (time <= 0L) {
            stop()
            onDue()
        } else {
            start()
        }
    }

    /**
     * Each tick takes 1000 ms off; e.g. 2500 fires on the third tick, at -500.
     */
    private fun step() = schedule(time - INTERVAL)

    private fun firstWait(): Long {
        val remoteConfig = RemoteConfigHolder.config ?: ConfigHolder.instance ?: return DEFAULT_WAIT
        val min = remoteConfig.getLong(config.minSecsKey)
        val max = remoteConfig.getLong(config.maxSecsKey)
        // A maximum of zero or less falls back to DEFAULT_WAIT, 60 seconds.
        if (max <= 0L) return DEFAULT_WAIT
        // E.g. min 30, max 90 gives 30 to 89 seconds; max not above min gives exactly max.
        val secs = if (max > min) min + (Math.random() * (max - min)).toLong() else max
        return secs * 1000L
    }

    companion object {
        const val INTERVAL = 1000L
        const val DEFAULT_WAIT = 60000L
    }
}
