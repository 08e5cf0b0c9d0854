package app.startup

/**
 * How a found service is identified. SSDP services are keyed by their USN, which carries the
 * device uuid.
 */
enum class ServiceType {
    /**
     * The only value; SSDP_SCAN is another name for it.
     */
    UUID;

    companion object {
        /** The type of the services an SSDP scan finds: identified by their uuid. */
        @JvmField
        val SSDP_SCAN = UUID
    }
}
