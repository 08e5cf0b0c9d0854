package app.startup

/**
 * How a found service is identified. SSDP services are keyed by their USN, which carries the
 * device uuid.
 */
enum class ServiceType {
    UUID
}
