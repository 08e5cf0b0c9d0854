package servicemodel

/** A service found on the TV. */
open class RemoteService
