// Stand-in for Firestore internals (Firestore is not served): a mutation of one document.
package mutation

import model.DocumentKey

class Mutation(@JvmField val key: DocumentKey)
