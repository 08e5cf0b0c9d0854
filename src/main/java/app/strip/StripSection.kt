package app.strip

/**
 * A group header of the key bank: [firstPosition] is the position of the group's first item
 * among the items, [sectionedPosition] its row among items and headers.
 */
class StripSection {
    var firstPosition = 0
    var sectionedPosition = 0
    var title: String? = null

    /**
     * Reads and writes sectionedPosition; there is no separate index.
     */
    var index: Int
        get() = sectionedPosition
        set(value) {
            sectionedPosition = value
        }
}
