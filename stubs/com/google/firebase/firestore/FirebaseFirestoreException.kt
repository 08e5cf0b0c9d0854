// Stand-in for Firestore's exception type (Firestore is not served).
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: errors.ErrorCode? = null) : Exception(message)
