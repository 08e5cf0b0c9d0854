package apps

/** An app installed on the TV: its id on the TV and its name. */
data class InstalledApp(val appId: String?, val name: String)
