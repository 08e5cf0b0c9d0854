package app.online

/** The screen a SmartConnectViewModel reconnects for (SmartOnlineContainerActivity). */
interface SmartConnectCallback
