package devicedetails

/**
 * The kinds of rows of the device details list, with their view types. Row clicks are handled by
 * ordinal: a text row (1) explains its field.
 */
enum class AdapterConstants(val viewType: Int) {
    /**
     * The clicks read ordinals, not view types. Keep SERVICE_TEXT as the second entry (ordinal 1).
     */
    COLLAPSIBLE_GROUP(37),
    SERVICE_TEXT(34),
    SERVICE_LINK(35),
}
