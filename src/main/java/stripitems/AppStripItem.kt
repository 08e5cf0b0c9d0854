package stripitems

/** A TV app offered for the touch pad strip: [appId] opens it. */
data class AppStripItem(val origin: AppOrigin, val name: String, val appId: String)
