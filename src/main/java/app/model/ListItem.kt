package app.model

/** The picker-list row, under the name some lists use. */
typealias ListItem = app.list.ListItem
