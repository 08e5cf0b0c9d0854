// Stand-in for a Firestore query target (Firestore is not served).
package events

abstract class ListenTarget
