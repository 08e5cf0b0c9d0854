// Stand-in for Firestore internals (Firestore is not served): the local store as the code calls it.
package local

import model.DocumentKey
import mutation.MutationBatch

/**
 * Only shouldPersist has a body: it persists when the resume tokens differ or any change is given,
 * a simpler test than Firestore's, which also weighs elapsed time.
 */
abstract class LocalStore {
    abstract val mutationQueue: MutationQueue
    abstract val persistence: Persistence
    abstract val documentsView: DocumentsView
    abstract val localViewReferences: References
    abstract val targetDataById: MutableMap<Int, Any?>
    abstract val targetCache: TargetCache

    abstract fun handleUserChange(user: Any?)

    interface MutationQueue {
        fun getAllMutationBatches(): List<MutationBatch>
        fun setLastStreamToken(token: com.google.protobuf.l_2)
    }

    interface Persistence {
        fun runTransaction(action: String, operation: Runnable)
        fun getReferenceDelegate(): ReferenceDelegate
    }

    interface ReferenceDelegate {
        fun removeReference(key: DocumentKey)
    }

    interface DocumentsView {
        fun getDocuments(keys: Iterable<Any?>): Any?
    }

    class References {
        @JvmField
        var byKey: Any? = null

        @JvmField
        var byTarget: Any? = null
    }

    interface TargetCache {
        fun updateTargetData(targetData: TargetData)
    }

    companion object {
        /** Whether a target's new data must be written to the cache. */
        @JvmStatic
        fun shouldPersist(oldTargetData: TargetData, newTargetData: TargetData, change: Any?): Boolean =
            oldTargetData.resumeToken != newTargetData.resumeToken || change != null
    }
}
