package app.remoteconfig

/** The app's remote configuration, the one the start screen loads (see MultiHandler kind 27). */
typealias RemoteConfig = remoteconfig.RemoteConfig
