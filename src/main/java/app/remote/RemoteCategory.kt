package app.remote

/** The remote catalogue's device kinds, under the name some screens use. */
typealias RemoteCategory = remotes.RemoteCategory
