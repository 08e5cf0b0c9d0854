// Stand-in for a Firestore field filter (Firestore is not served).
package app.remote3

class ContainsCondition(@JvmField val typeKey: Any?, @JvmField val conditionType: ConditionType)
