package ssdp

/** Thrown by [SsdpResponseParser] for a message without the blank line that ends the headers. */
object ConnectionListener : Exception("SSDP message without header end")

/** Thrown by [SsdpResponseParser] for a search request sent by another client. */
object MSearchRequest : Exception("SSDP search request")

/** Thrown by [SsdpResponseParser] for an answer whose USN is already known. */
object DuplicateDevice : Exception("SSDP answer already known")
