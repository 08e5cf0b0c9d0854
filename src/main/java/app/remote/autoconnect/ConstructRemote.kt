package app.remote.autoconnect

import androidx.appcompat.app.AppCompatActivity
import loader.AppInitializer
import remotes.RemoteItem

/** Builds the remote [item] for this screen, or null when it cannot be read. */
fun AppCompatActivity.constructRemote(item: RemoteItem): AppInitializer.LoadedRemote? =
    AppInitializer.openRemote(this, item)
