package app.connect

import app.connection2.ConnectionAction

/** The connection screen's TV answered; [controller] now drives it. */
data class ConnectedAction(val controller: Any?) : ConnectionAction()
