// Stand-in for Firestore internals (Firestore is not served): the client holding the sync engine.
package client

class SyncHost {
    @JvmField
    var syncEngine: Any? = null
}
