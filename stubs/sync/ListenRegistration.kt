// Stand-in for Firestore's allocated query target (Firestore is not served).
package sync

abstract class ListenRegistration {
    var targetId: Int = 0
    var targetRecord: TargetRecord? = null
}
