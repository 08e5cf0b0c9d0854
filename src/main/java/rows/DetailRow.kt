package rows

/** A row of a details list. */
typealias DetailRow = devicedetails.DeviceDetailsComponentsItem

/** A row with a title and its value. */
typealias LabeledRow = devicedetails.DeviceDetailsServiceTextItem
