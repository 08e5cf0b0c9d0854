// Stand-in for Firestore internals (Firestore is not served): a local store start-up step run in a transaction.
package local

class StartupTask(@JvmField val localStore: LocalStore, @JvmField val step: Int) : Runnable {
    override fun run() {}
}
