package app.json

import com.google.gson.Gson

/**
 * Turns values into JSON text and back.
 */
class JsonConverter {
    private val gson = Gson()

    fun encode(value: Any?): String = gson.toJson(value)

    /**
     * A Class carries no type parameters; use ParameterizedListType for list types.
     */
    fun decode(type: Class<*>, json: String): Any? = gson.fromJson(json, type)
}
