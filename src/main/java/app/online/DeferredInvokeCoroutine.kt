/*
 * Disconnects the connection held in the reference, then runs the populate callback.
 */
package app.online

import app.connection3.RemoteViewModel
import kotlin.jvm.internal.Ref

suspend fun deferredInvoke(connection: Ref.ObjectRef<RemoteViewModel>, onPopulate: () -> Unit) {
    connection.element.disconnect()
    onPopulate()
}
