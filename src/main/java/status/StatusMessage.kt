package status

/** A progress line of the connection screen: [text] and how far it is ([progress], 0 to 1). */
data class StatusMessage(val text: String, val progress: Float?)
