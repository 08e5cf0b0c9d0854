package app.startup

/** How a service was found; the same enum as the service's [ServiceType] status. */
typealias DiscoveryMethod = ServiceType
