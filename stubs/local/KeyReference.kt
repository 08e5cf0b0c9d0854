// Stand-in for Firestore internals (Firestore is not served): a reference from a document key to a target.
package local

import model.DocumentKey

data class KeyReference(val key: DocumentKey, val targetId: Int)
