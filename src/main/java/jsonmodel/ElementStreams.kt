package jsonmodel

import com.google.gson.JsonElement
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonWriter

/** Writes a JSON tree to a stream. */
object ElementStreams {
    fun write(writer: JsonWriter, element: JsonElement) {
        // Gson's internal Streams helper takes its arguments in the reverse order.
        Streams.write(element, writer)
    }
}
