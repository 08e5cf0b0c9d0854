/*
 * Suspends while the view model's handleConnectPrompt runs with the given context.
 */
package app.connection3

import android.content.Context

class ConnectionCheckSuspend(
    private val viewModel: RemoteViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        viewModel.handleConnectPrompt(context)
    }
}
