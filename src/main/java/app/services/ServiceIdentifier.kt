package app.services

/** A service found on the network: its address and its type. */
data class ServiceIdentifier(val ip: String?, val type: String?)
