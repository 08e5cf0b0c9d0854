// Stand-in for Firestore's query purpose (Firestore is not served).
package sync

enum class TargetPurpose { LISTEN }
