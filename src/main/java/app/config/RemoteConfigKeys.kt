package app.config

import placements.AdPlacement

/**
 * The remote-config keys the app cannot start without: the ad units of its slots.
 */
object RemoteConfigKeys {
    /**
     * One key per ad placement, named exactly as the enum entry, in declaration order.
     */
    val keys: List<String> = AdPlacement.values().map { it.name }
}
