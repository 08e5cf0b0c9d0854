// Stand-in for Firestore internals (Firestore is not served): the remote store as the code calls it.
package remote

abstract class RemoteStore {
    @JvmField
    var networkEnabled: Boolean = false

    @JvmField
    val onlineStateTracker = OnlineStateTracker()

    class OnlineStateTracker {
        @JvmField
        var state: Int = 0
    }

    abstract fun restartNetwork()
}
