// Stand-in for Cloud Firestore (not served on Maven Central): the result of reading a document.
package com.google.firebase.firestore;

public final class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final Document document;

    DocumentSnapshot(FirebaseFirestore firestore, Document document) {
        this.firestore = firestore;
        this.document = document;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    /** The stored document, or null when there is none. */
    public Document getDocument() {
        return document;
    }
}
