package app.topstrip.ui

import com.bravovik.remoteforsamsung.R

/** A group of the key bank, named by the prefix of its keys ("channel_chan_up" is in channel). */
enum class StripGroup(val titleRes: Int) {
    /**
     * Entry names are the lower-case key prefixes, e.g. "channel" for "channel_chan_up".
     */
    tv(R.string.strip_group_tv),
    general(R.string.strip_group_general),
    navigation(R.string.strip_group_navigation),
    media(R.string.strip_group_media),
    volume(R.string.strip_group_volume),
    channel(R.string.strip_group_channel),
    color(R.string.strip_group_color),
    source(R.string.strip_group_source),
    network(R.string.strip_group_network),
}

typealias StripItemGroup = StripGroup
