package app.connect

import com.bravovik.remoteforsamsung.connect.ConnectionActivity

/**
 * Ends of the connection screen's animations: kind 1 (the connected picture is in place) opens the
 * remote screen and closes this one; the other kinds have nothing left to do.
 */
class ConnectionActivityCallback(private val activity: ConnectionActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 1 hands over to ConnectionUiUpdater with kind 2. Every other kind just returns
        // Unit.
        when (kind) {
            1 -> ConnectionUiUpdater(activity, 2).run()
            else -> {}
        }
        return Unit
    }
}
