package jsonmodel

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/** Gson's tree model and engine, under the names the device adapter uses. */
typealias Element = JsonElement
/**
 * Gson's tree types under the names the device adapter uses.
 */
typealias ObjectElement = JsonObject
typealias PrimitiveElement = JsonPrimitive
typealias NullElement = JsonNull
/**
 * Gson itself, not the JsonBuilder.JsonEngine class of the same name.
 */
typealias JsonEngine = Gson
/**
 * Adapter of any nullable value, as the device adapter reads and writes it.
 */
typealias ValueAdapter = TypeAdapter<Any?>
typealias AdapterFactory = TypeAdapterFactory

/** The members of the object, by name. */
val JsonObject.members: Map<String, JsonElement>
    get() = asMap()

/** The value as text; null for JSON null. */
fun JsonElement.asText(): String? = if (isJsonNull) null else asString

/** The text of a primitive value. */
fun JsonPrimitive.asText(): String = asString

/** The value as a number; null for JSON null. */
fun JsonElement.asInt(): Int? = if (isJsonNull) null else getAsInt()

/** The adapter that [skipPast] would hand over to for [type]. */
@Suppress("UNCHECKED_CAST")
fun Gson.delegateAdapter(skipPast: TypeAdapterFactory?, type: TypeToken<*>): TypeAdapter<Any?> =
    getDelegateAdapter(skipPast, type) as TypeAdapter<Any?>
