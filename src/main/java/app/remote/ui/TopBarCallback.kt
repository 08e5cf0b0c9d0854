/*
 * A Runnable that rebinds the owner fragment's remote views; every kind value does the same thing.
 */
package app.remote.ui

class TopBarCallback(
    private val owner: RemoteFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {owner.bindRemoteViews()}
            else -> {owner.bindRemoteViews()}
        }
    }
}
