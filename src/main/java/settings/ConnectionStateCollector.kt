/*
 * Casts the shared reference's element to RemoteViewModel and disconnects it; any other element
 * type throws.
 */
package settings

import app.connection3.RemoteViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ConnectionStateCollector(
    val stateHolder: Ref.ObjectRef<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel: RemoteViewModel = stateHolder.element as RemoteViewModel
        viewModel.disconnect()
    }
}
