// Stand-in for a Firestore index segment (Firestore is not served).
package app.remote3

class PairCondition(@JvmField val key: Any?, @JvmField val flags: Int)
