/*
 * Runs the given block with the delegate on the main dispatcher, suspending until it returns.
 */
package app.online

import app.error2.RemoteBtnClickDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun observeState(deviceSource: RemoteBtnClickDelegate, deviceSourceBlock: (RemoteBtnClickDelegate) -> Unit) {
    withContext(Dispatchers.Main) {
        deviceSourceBlock(deviceSource)
    }
}
