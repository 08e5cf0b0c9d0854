/*
 * Converts saved contactable devices between JSON and SavedContactableDevice objects. When a
 * deserializer is set, read parses the whole value into an element tree, rebuilds missing name or
 * ip fields from other string values, fills defaults and builds the device. When a serializer is
 * set, write produces an object with the same keys that read accepts back. When either one is
 * absent, that direction is handed to a delegate adapter that is looked up from the engine once
 * and cached in a volatile field.
 */
package app.devices.json

import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import jsonmodel.asInt
import jsonmodel.asText
import jsonmodel.delegateAdapter
import jsonmodel.members
import tokens.writeNull
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import jsonmodel.AdapterFactory
import jsonmodel.Element
import jsonmodel.ElementStreams
import jsonmodel.JsonEngine
import jsonmodel.NullElement
import jsonmodel.ObjectElement
import jsonmodel.PrimitiveElement
import jsonmodel.ValueAdapter
import serialization.DeviceDeserializer
import serialization.DeviceSerializer
import app.startup.ServiceType
import support.AdapterContext
import tokens.TokenReader
import tokens.TokenWriter
import typeinfo.TypeInfo
import java.io.EOFException
import java.io.IOException
import java.util.UUID

class SavedContactableDeviceAdapter(
    @JvmField val serializer: DeviceSerializer?,
    @JvmField val deserializer: DeviceDeserializer?,
    @JvmField val gson: JsonEngine,
    @JvmField val typeToken: TypeInfo,
    @JvmField val skipPast: AdapterFactory?,
    @JvmField val nullSafe: Boolean
) : DelegatingAdapter() {

    /**
     * Filled lazily by delegate(); volatile so that a value stored by one thread is seen by other
     * threads.
     */
    @Volatile
    @JvmField
    var cachedDelegate: ValueAdapter? = null

    @JvmField
    val context = AdapterContext(23)

    /**
     * Returns null when nullSafe is set and the input is JSON null, or when name, ip or
     * adapterName can't be found even after the rebuild step. Otherwise it returns a new
     * SavedContactableDevice.
     */
    override fun read(reader: TokenReader): Any? {
        if (deserializer == null) {
            return delegate().read(reader)
        }
        // isEmpty tells an empty input apart from a truncated one. An EOFException before peek
        // succeeds means there was no value at all, and the input is read as JsonNull. An
        // EOFException after peek succeeds is a syntax error.
        var isEmpty = true
        val element: Element = try {
            reader.peek()
            isEmpty = false
            Adapters.ELEMENT.read(reader) as Element
        } catch (e: EOFException) {
            if (!isEmpty) {
                throw JsonSyntaxException(e)
            }
            JsonNull.INSTANCE
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
        if (nullSafe && element is NullElement) {
            return null
        }
        // Arrays and primitives are rejected, because a device is stored as an object.
        if (element !is ObjectElement) {
            throw IllegalStateException("Not a JSON Object: $element")
        }

        var deviceJson: ObjectElement = element
        val initialName = deviceJson.get("name")?.asText()
        val initialIp = deviceJson.get("ip")?.asText()
        // Runs when either key is missing. A new object is built only from the string members of
        // the stored one, and each string is sorted by its shape.
        if (initialName == null || initialIp == null) {
            // Rebuild the device object from the string values stored under other keys.
            val backupJson = ObjectElement()
            for (entry in deviceJson.members.entries) {
                val value = entry.value
                if (value is PrimitiveElement && value.isString) {
                    // This prefix check runs first, so a value such as "Adapter X" becomes
                    // adapterName even though it has no dot or colon.
                    if (value.asText().startsWith("Adapter")) {
                        backupJson.addProperty("adapterName", value.asText())
                        continue
                    }
                    // A string with no '.' or ':' that is longer than two characters becomes the
                    // name, so when there are several such strings the last one wins. Shorter
                    // strings are kept under their own key.
                    if (!value.asText().contains('.') && !value.asText().contains(':')) {
                        if (value.asText().length > 2) {
                            backupJson.addProperty("name", value.asText())
                            continue
                        }
                        backupJson.add(entry.key, entry.value)
                        continue
                    }
                    val text = value.asText()
                    if (!text.matches("^(?:[0-9]{1,3}\\.){3}[0-9]{1,3}$".toRegex())) {
                        if (!text.matches("^([0-9a-fA-F]{0,4}:){1,7}[0-9a-fA-F]{0,4}$".toRegex())) {
                            continue
                        }
                    }
                    backupJson.addProperty("ip", value.asText())
                }
            }
            // Only the rebuilt keys remain. Non-string members, such as the port and
            // serviceIdentifiers, are lost, so those fields take their defaults below.
            deviceJson = backupJson
        }
        // name, ip and adapterName are required. If any one is missing, read returns null instead
        // of throwing.
        val name = deviceJson.get("name")?.asText() ?: return null
        val nickname = deviceJson.get("nickname")?.asText() ?: name
        val ip = deviceJson.get("ip")?.asText() ?: return null
        val adapterName = deviceJson.get("adapterName")?.asText() ?: return null
        val platformName = deviceJson.get("platformName")?.asText()
        val avatarName = deviceJson.get("avatarName")?.asText() ?: "list_item_smart_device"
        val token = deviceJson.get("token")?.asText()
        val lastConnectorName = deviceJson.get("lastConnectorName")?.asText()
        val lastConnectedPort = deviceJson.get("lastConnectedPort")?.asInt()
        val arrayOfMacs = deviceJson.get("macs")?.asText()
        // macs is a single string joined with '$', so "aa$bb" becomes ["aa", "bb"]. An empty
        // string gives a list holding one empty string.
        val arrayOfMacsAsList: ArrayList<String> = if (arrayOfMacs != null) {
            ArrayList(arrayOfMacs.split("$"))
        } else {
            ArrayList()
        }
        // If no id is stored, a fresh random UUID is assigned, so reading the same JSON without an
        // id twice gives two different ids.
        val id = deviceJson.get("id")?.asText() ?: UUID.randomUUID().toString()
        // If serviceIdentifiers is present but is not an object, this cast throws.
        val serviceIdentifiersObject = deviceJson.members.get("serviceIdentifiers") as ObjectElement?
        val serviceIdentifiers = LinkedHashMap<String, ServiceType>()
        if (serviceIdentifiersObject != null) {
            for (entry in serviceIdentifiersObject.members.entries) {
                val key = entry.key
                val value = entry.value.asText()
                // Entries whose value is not the name of a ServiceType constant are skipped
                // without error.
                try {
                    val enumValue = ServiceType.valueOf(value!!)
                    serviceIdentifiers[key!!] = enumValue
                } catch (e: IllegalArgumentException) {
                }
            }
        }
        return SavedContactableDevice(adapterName, platformName, serviceIdentifiers, id, avatarName, name, nickname, ip, token, arrayOfMacsAsList, lastConnectorName, lastConnectedPort)
    }

    @Throws(IOException::class)
    override fun write(writer: TokenWriter, value: Any?) {
        if (serializer == null) {
            delegate().write(writer, value)
            return
        }
        if (nullSafe && value == null) {
            writer.writeNull()
            return
        }
        val device = value as SavedContactableDevice
        val jsonObject = ObjectElement()

        jsonObject.addProperty("adapterName", device.adapterName)
        jsonObject.addProperty("platformName", device.platformName)
        jsonObject.addProperty("id", device.id)
        jsonObject.addProperty("name", device.name)
        jsonObject.addProperty("nickname", device.nickname)
        jsonObject.addProperty("ip", device.ip)
        jsonObject.addProperty("avatarName", device.avatarName)
        // Joined with '$', the separator that read splits on. An empty list is written as an empty
        // string.
        jsonObject.addProperty("macs", device.macs.joinToString("$"))
        jsonObject.addProperty("token", device.token)
        jsonObject.addProperty("lastConnectorName", device.lastConnectorName)
        val lastConnectedPort = device.lastConnectedPort
        // A missing port is written as an explicit JSON null instead of being left out.
        jsonObject.add("lastConnectedPort", if (lastConnectedPort == null) JsonNull.INSTANCE else PrimitiveElement(lastConnectedPort))

        val serviceIdentifiersObject = ObjectElement()
        for ((key, serviceType) in device.serviceIdentifiers) {
            // Enum constant names are stored so that read can restore them with
            // ServiceType.valueOf.
            serviceIdentifiersObject.addProperty(key, serviceType.name)
        }
        jsonObject.add("serviceIdentifiers", serviceIdentifiersObject)

        ElementStreams.write(writer, jsonObject)
    }

    /**
     * Reports this adapter as the serializing one only when a serializer is set.
     */
    override fun serializationDelegate(): ValueAdapter {
        return if (serializer != null) this else delegate()
    }

    /**
     * Looks up the engine's adapter for typeToken, skipping skipPast, on first use. Concurrent
     * first calls may each do the lookup, and later calls get whichever result was stored last.
     */
    fun delegate(): ValueAdapter {
        val cached = cachedDelegate
        if (cached != null) {
            return cached
        }
        val adapter = gson.delegateAdapter(skipPast, typeToken)
        cachedDelegate = adapter
        return adapter
    }
}
