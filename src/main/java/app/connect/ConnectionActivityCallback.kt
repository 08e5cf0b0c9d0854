package app.connect

import com.bravovik.remoteforsamsung.connect.ConnectionActivity

/**
 * Ends of the connection screen's animations: kind 2 (the connected picture is in place) leaves
 * the screen; the other kinds have nothing left to do.
 */
class ConnectionActivityCallback(private val activity: ConnectionActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> activity.exitActivity()
            else -> {}
        }
        return Unit
    }
}
