// Stand-in for Firestore internals (Firestore is not served): the local changes of one query view.
package local

import collection.PersistentSortedSet

class ViewChanges(
    @JvmField val targetId: Int,
    @JvmField val fromCache: Boolean,
    @JvmField val addedKeys: PersistentSortedSet,
    @JvmField val removedKeys: PersistentSortedSet,
)
