// Stand-in for Cloud Firestore (not served on Maven Central): there is no database server; the documents
// are read from a local JSON file named by the setting "firestore.documents" (a Java system property),
// an object that maps each document path ("collection/id") to its fields. Without the setting, or with
// no entry for a path, the document is missing.
package com.google.firebase.firestore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /** The document stored at [path] in the documents file, or null. */
    Document read(String path) {
        String file = System.getProperty("firestore.documents");
        if (file == null) return null;
        try {
            JSONObject documents = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            JSONObject fields = documents.optJSONObject(path);
            return fields == null ? null : new Document(toValue(fields));
        } catch (IOException | JSONException e) {
            // Throws from get() itself; Firestore reports a failed read by failing the Task.
            throw new IllegalStateException("firestore.documents: " + file, e);
        }
    }

    private static Value toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Value> fields = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, toValue(object.get(key)));
            }
            return Value.ofMap(fields);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Value> values = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) values.add(toValue(array.get(i)));
            return Value.ofList(values);
        }
        return Value.of(json == JSONObject.NULL ? null : json);
    }
}
