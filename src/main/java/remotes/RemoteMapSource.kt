package remotes

import android.content.Context
import app.topstrip.ui2.BankItemsCallback
import options.RequestOptions

/**
 * Gives the key maps of remotes: by id, and for the remote used last.
 */
interface RemoteMapSource {
    fun request(context: Context, id: String, callback: (HashMap<*, *>?) -> Unit)

    fun requestWithOptions(context: Context, id: String, callback: (HashMap<*, *>?) -> Unit, options: RequestOptions)

    /**
     * This is a suspend function, so callers need a coroutine; the other two take plain callbacks.
     */
    suspend fun requestLastUsed(context: Context, callback: BankItemsCallback)
}
