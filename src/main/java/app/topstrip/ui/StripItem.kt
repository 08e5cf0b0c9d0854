package app.topstrip.ui

/** Any item of the strip. */
typealias StripItem = BaseStripItem
