// Stand-in for Cloud Firestore (not served on Maven Central): there is no database, every document is missing.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {}

    /** The default database. */
    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    /** The collection at [path]. */
    public CollectionReference a(String path) {
        return new CollectionReference(this, path);
    }
}
