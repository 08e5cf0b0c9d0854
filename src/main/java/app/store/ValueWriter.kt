package app.store

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Value

/**
 * Turns stored document values into plain Kotlin values (strings, numbers, booleans, lists,
 * maps).
 */
class ValueWriter(private val firestore: FirebaseFirestore) {
    /**
     * Keeps every key; a value that is neither a map nor an array goes through getScalar.
     */
    fun convert(fields: Map<String, Value>): Map<String, Any?> = fields.mapValues { convertValue(it.value) }

    private fun convertValue(value: Value): Any? = when {
        // Maps and arrays are converted at every depth.
        value.hasMapValue() -> convert(value.getMapValue().getFieldsMap())
        value.hasArrayValue() -> value.getArrayValue().map { convertValue(it) }
        else -> value.getScalar()
    }
}
