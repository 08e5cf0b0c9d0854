package placements

/**
 * The app's ad slots. Each name is the remote-config key of the slot's ad unit, which start-up
 * copies into the preference "ADS_" + name.
 */
@Suppress("EnumEntryName")
enum class AdPlacement {
    /**
     * Renaming a constant changes both its remote-config key and its "ADS_" preference name.
     */
    banner_remote_select,
    banner_search,
    banner_learn_more,
    inter_online_container
}
