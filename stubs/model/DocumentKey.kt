// Stand-in for Firestore internals (Firestore is not served): a document key.
package model

import collection.PersistentSortedSet

class DocumentKey(@JvmField val path: String) {
    companion object {
        @JvmField
        val EMPTY_KEY_SET = PersistentSortedSet(emptyList())
    }
}
