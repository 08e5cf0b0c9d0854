package tokens

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Gson's JSON streams, under the names the device adapter uses. */
typealias TokenReader = JsonReader
typealias TokenWriter = JsonWriter

/** Writes a JSON null. */
fun JsonWriter.writeNull(): JsonWriter = nullValue()
