package app.interstitial

/** Follows the lifecycle of the interstitial sessions of a screen. */
abstract class AdManagerBase {
    /**
     * Every hook is empty by default, so subclasses override only the ones they need.
     */
    open fun start() {}
    open fun resume() {}
    open fun pause() {}
    open fun update() {}
    open fun stop() {}
    open fun reset() {}
    open fun release() {}
}

/** The state of an interstitial, under the name the session dispatcher uses. */
typealias PopState = AdState

/** How often an interstitial pops, under the name the session dispatcher uses. */
typealias SessionType = PopFrequency
