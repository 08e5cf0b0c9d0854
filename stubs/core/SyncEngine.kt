// Stand-in for Firestore internals (Firestore is not served): the sync engine as the code reads it.
package core

import local.LocalStore
import remote.RemoteStore

abstract class SyncEngine(@JvmField val localStore: LocalStore, @JvmField val remoteStore: RemoteStore) {
    @JvmField
    var currentUser: Any = Any()

    @JvmField
    val pendingWriteCallbacks: Any? = HashMap<Any?, Any?>()

    abstract fun onDocumentsChanged(changes: Any?, remoteEvent: Any?)
}
