package app.action

import android.content.Context
import j5.AdTimer

/** A remote container: where its commands come from and the interstitial timer they move. */
interface OnlineContainerHost : RemoteHost {
    fun getRemoteHost(): RemoteHost
    fun getContext(): Context
    /**
     * Nullable, so callers must handle a container that has no timer.
     */
    fun currentAdTimer(): AdTimer?
}
