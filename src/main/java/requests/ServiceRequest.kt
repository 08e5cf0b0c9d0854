package requests

/** A service handed to a service channel. */
typealias ServiceRequest = services.Service
