package app.services

/** A service found on the network, as the discovery listeners name it. */
typealias ServiceIdentifier = app.discovery2.UuidHolderBase
