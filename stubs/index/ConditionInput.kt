// Stand-in for a Firestore index entry (Firestore is not served).
package index

class ConditionInput(@JvmField val key: Any?, @JvmField val flags: Int)
