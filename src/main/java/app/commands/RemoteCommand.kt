package app.commands

/** Remote actions a voice command may repeat, named as the remote's action keys. */
@Suppress("EnumEntryName")
enum class RemoteCommand {
    volume_vol_up,
    volume_vol_down,
    volume_mute,
    channel_chan_up,
    channel_chan_down;

    /**
     * Matching ignores case, so "VOLUME_MUTE" finds volume_mute. A null name gives null.
     */
    companion object {
        /** The action named [name], e.g. "volume_vol_up"; null for an unknown name. */
        fun fromName(name: String?): RemoteCommand? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
