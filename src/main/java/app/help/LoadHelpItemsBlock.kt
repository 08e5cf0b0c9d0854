/*
 * Fetches the "help" document of the "samsung" Firestore collection and converts its field map to
 * plain values. It round-trips those values through JsonConverter into a DBHelpItemsWrapper and
 * hands that to the activity; any failure is printed instead.
 */
package app.help

import app.json.JsonConverter
import app.store.ValueWriter
import com.google.firebase.firestore.FirebaseFirestore
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import com.bravovik.remoteforsamsung.help.objs.DBHelpItemsWrapper
import kotlinx.coroutines.tasks.await

class LoadHelpItemsBlock(private val activity: HelpSelectionActivity){
    /**
     * Loads the help items from Firestore and passes them to the activity.
     */
    suspend fun load() {
        val deviceKey = "samsung"
        val helpDocument = FirebaseFirestore.b().a("samsung").document("help")
        val result: Result<DBHelpItemsWrapper> = try {
            val snapshot = helpDocument.get().await()
            val writer = ValueWriter(snapshot.firestore)
            // document is null when the snapshot has no document, which leaves data null and takes
            // the failure branch.
            val data = snapshot.document?.let { writer.convert(it.fields.getProto().getMapValue().getFieldsMap()) }

            if (data != null) {
                val converter = JsonConverter()
                // Encoding and then decoding through JSON maps the generic value map onto the
                // wrapper class.
                Result.success(converter.decode(DBHelpItemsWrapper::class.java, converter.encode(data)) as DBHelpItemsWrapper)
            } else {
                Result.failure(Exception("Document does not exist"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            activity.loadHelpItems(result.getOrNull())
        } else {
            // On error the activity is not called, so it gets no items.
            println("Error: $error")
        }
        if (deviceKey == null) {
            activity.loadHelpItems(null)
        }
    }
}
