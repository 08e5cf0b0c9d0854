package app.action

import app.remote.RemoteKey

/** Sends one remote key to the TV, for the cast screens' buttons. */
class ActionMessage(val remoteKey: RemoteKey) : KeyAction(remoteKey.code)
