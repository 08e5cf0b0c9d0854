package devicedetails

/** The kinds of rows of the device details list, with their view types. */
enum class AdapterConstants(val viewType: Int) {
    COLLAPSIBLE_GROUP(37),
    SERVICE_LINK(35),
    SERVICE_TEXT(34),
}
