package app.devices.json

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter

/**
 * A Gson adapter that may hand writing over to another adapter, [serializationDelegate].
 */
abstract class DelegatingAdapter : SerializationDelegatingTypeAdapter<Any?>() {
    abstract fun serializationDelegate(): TypeAdapter<Any?>

    /**
     * Gson calls getSerializationDelegate, so subclasses only implement serializationDelegate.
     */
    override fun getSerializationDelegate(): TypeAdapter<Any?> = serializationDelegate()
}
