package app.screen

import topbaractions.TopBarAction
import app.cast.CastMode

/** What the remote screen offers for the connected TV. */
interface RemoteScreenConfig {
    fun getRemoteButtons(): ArrayList<TopBarAction>

    fun getCastModes(): ArrayList<CastMode>
}
