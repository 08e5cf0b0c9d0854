/*
 * With a connection present, checkConnected gets a BankItemsCallback wrapping
 * ConnectionResultHandler(index 0); with none, that callback is called directly with false.
 */
package app.connection2

import app.topstrip.ui2.BankItemsCallback
import app.connection3.RemoteViewModel

fun RemoteViewModel.checkConnection() {
    connector.connection?.run {
        var f1 = ConnectionResultHandler(this@checkConnection, 0)
        var f3 = BankItemsCallback(4, f1)
        checkConnected(f3)
    }?: run {
        var f1 = ConnectionResultHandler(this@checkConnection, 0)
        var f3 = BankItemsCallback(4, f1)
        f3(false)
    }
}
