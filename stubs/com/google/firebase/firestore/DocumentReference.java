// Stand-in for Cloud Firestore (not served on Maven Central): a document path; reading it finds the document
// that the local documents file holds under this path (see FirebaseFirestore), or none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Reads on the calling thread, unlike Firestore, which reads asynchronously.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore, firestore.read(path)));
    }
}
