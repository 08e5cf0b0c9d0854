package options

/** How a sync runs: [force] syncs even when nothing changed. */
class SyncOptions(val force: Boolean = false)
