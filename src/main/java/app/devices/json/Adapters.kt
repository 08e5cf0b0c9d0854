package app.devices.json

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.TypeAdapters

/** Gson's built-in adapters that the device adapter reads with. */
object Adapters {
    /**
     * Gson's own JsonElement adapter, which reads any JSON value into a tree.
     */
    val ELEMENT: TypeAdapter<JsonElement> = TypeAdapters.JSON_ELEMENT
}
