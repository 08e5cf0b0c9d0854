/*
 * Gathers a device serializer and deserializer, then wraps a Gson whose one added factory claims
 * only the SavedContactableDevice class, while Gson answers every other type itself. The factory
 * reads the registered pair each time Gson asks it for that class's adapter.
 */
package json

import app.devices.json.SavedContactableDeviceAdapter
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import serialization.DeviceDeserializer
import serialization.DeviceSerializer

/**
 * Builds the JSON engine for saved devices: the registered serializer / deserializer make
 * SavedContactableDevice go through SavedContactableDeviceAdapter.
 */
class JsonBuilder {
    private var serializer: DeviceSerializer? = null
    private var deserializer: DeviceDeserializer? = null

    fun registerAdapter(adapter: Any) {
        // An object that is both fills both slots, and a later registration replaces the earlier
        // one.
        if (adapter is DeviceSerializer) serializer = adapter
        if (adapter is DeviceDeserializer) deserializer = adapter
    }

    fun build(): JsonEngine {
        val factory = object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // Null tells Gson to try its other factories, so subclasses of the device fall to
                // them too.
                if (type.rawType != SavedContactableDevice::class.java) return null
                @Suppress("UNCHECKED_CAST")
                return SavedContactableDeviceAdapter(serializer, deserializer, gson, type, this, true) as TypeAdapter<T>
            }
        }
        return JsonEngine(GsonBuilder().registerTypeAdapterFactory(factory).create())
    }

    /** Reads and writes JSON with the built Gson. */
    class JsonEngine(private val gson: Gson) {
        /**
         * Gson gives null when json is empty or the literal null.
         */
        fun <T> fromJson(type: Class<T>, json: String): T? = gson.fromJson(json, type)

        fun toJson(value: Any?): String = gson.toJson(value)
    }
}
