// Stand-in for Cloud Firestore (not served on Maven Central): a stored document and its fields.
package com.google.firebase.firestore;

public final class Document {
    private final Value fields;

    public Document(Value fields) {
        this.fields = fields;
    }

    /** The fields as one map value. */
    public Value getFields() {
        return fields;
    }
}
