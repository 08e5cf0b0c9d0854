package app.status

import app.connection.ConnectionCallback

/** Told by the connection popup of [owner] when the connection is made; [kind] is kept. */
class StatusCallback(val owner: Any, val kind: Int) : ConnectionCallback {
    override fun onConnected() {
        println("Connection popup: connected ($kind)")
    }
}
