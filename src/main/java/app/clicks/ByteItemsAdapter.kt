package app.clicks

/** A list of items that each come with their bytes: the remote picker. */
typealias ByteItemsAdapter = RemoteSelectAdapter
