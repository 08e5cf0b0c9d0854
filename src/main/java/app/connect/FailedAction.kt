package app.connect

import app.connection2.ConnectionAction

/** Connecting failed with [exception]; [tryAgain] when another attempt may help. */
data class FailedAction(val exception: Exception, val tryAgain: Boolean) : ConnectionAction()
