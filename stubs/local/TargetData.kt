// Stand-in for Firestore internals (Firestore is not served): cached data about a query target.
package local

class TargetData(
    @JvmField val target: Any?,
    @JvmField val targetId: Int,
    @JvmField val sequenceNumber: Long,
    @JvmField val purpose: Any?,
    @JvmField val snapshotVersion: Any?,
    @JvmField val lastLimboFreeSnapshotVersion: Any?,
    @JvmField val resumeToken: Any?,
    @JvmField val expectedCount: Int?,
)
