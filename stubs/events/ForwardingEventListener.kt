// Stand-in for Firestore's async event listener (Firestore is not served).
package events

import com.google.firebase.firestore.FirebaseFirestoreException

abstract class ForwardingEventListener {
    var muted: Boolean = false
    abstract val listener: EventListener

    interface EventListener {
        fun onEvent(value: Any?, error: FirebaseFirestoreException?)
    }
}
