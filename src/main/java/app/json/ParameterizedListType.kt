package app.json

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** A list type for Gson, of elements of [type]. */
class ParameterizedListType {
    var type: Type? = null

    /**
     * Gives ArrayList<type>, for example ArrayList<String> when type is String.
     */
    fun toType(): Type = TypeToken.getParameterized(ArrayList::class.java, type).type
}
