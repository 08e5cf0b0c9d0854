package app.cast

import app.list.ListItem

/** The id an app or input row is opened by on the TV (its key). */
val ListItem.address: String?
    get() = key
