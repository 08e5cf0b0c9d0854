package typeinfo

import com.google.gson.reflect.TypeToken

/** Gson's type token, under the name the device adapter uses. */
typealias TypeInfo = TypeToken<*>
