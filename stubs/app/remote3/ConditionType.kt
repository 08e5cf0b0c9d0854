// Stand-in for a Firestore filter operator enum (Firestore is not served).
package app.remote3

enum class ConditionType { ARRAY_CONTAINS, ARRAY_CONTAINS_ANY }
