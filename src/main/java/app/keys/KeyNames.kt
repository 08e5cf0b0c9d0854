package app.keys

import app.commands.RemoteCommand

/** Names of the remote's action keys. */
object KeyNames {
    /** The action key named [name] (a [RemoteCommand], e.g. "volume_vol_up"), as the device takes it. */
    @JvmStatic
    fun resolve(name: String): String = RemoteCommand.valueOf(name).name
}
