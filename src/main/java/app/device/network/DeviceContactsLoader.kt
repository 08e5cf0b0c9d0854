/*
 * Fetches a device's API response with a 3000 ms timeout and turns each key of its "device" object
 * into either a link item or a text item. A failed fetch or a JSONException gives null rather than
 * an empty list, while an empty "device" object gives an empty list.
 */
package app.device.network

import android.content.Context
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import devicedetails.DeviceDetailsServiceLinkItem
import devicedetails.DeviceDetailsServiceTextItem
import devicedetails.DeviceDetailsComponentsItem
import org.json.JSONException
import org.json.JSONObject

class DeviceContactsLoader(private val context: Context, private val device: ContactableDevice) {
    suspend fun load(): ArrayList<DeviceDetailsComponentsItem>? {
        // Fetches the device's API response; a success holds a JSONObject
        val jsonString = DeviceApi.fetchWithTimeout(3000, context, device.ip)

        if (jsonString.isSuccess) {
            val jsonObject = jsonString.getOrNull() as JSONObject

            // Create a list to store the DetailsComponentItems
            val list = ArrayList<DeviceDetailsComponentsItem>()

            try {
                // Get the "device" object in the JSON
                val jsonObject2 = jsonObject.getJSONObject("device")

                // Iterate over the keys of the "device" object
                val iterator = jsonObject2.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val title = com.bumptech.glide.d.i(key)
                    val rawValue = jsonObject2.getString(key)!!
                    // The match is case-sensitive because ignoreCase is false: "abc.com" becomes a
                    // link item, but "ABC.COM" or "42" becomes a text item.
                    val serviceItem = if (rawValue.contains("http", false)
                        || rawValue.contains("www", false)
                        || rawValue.contains("https", false)
                        || rawValue.contains(".com", false)
                    ) {
                        DeviceDetailsServiceLinkItem(title, rawValue)
                    } else {
                        // Unlike the link item, the text item also keeps the raw key beside the
                        // converted title.
                        DeviceDetailsServiceTextItem(title, key, rawValue)
                    }
                    list.add(serviceItem)
                }

                // The list is returned only after every key has been read; one bad value drops the
                // whole list.
                return list
            } catch (e: JSONException) {
                // The exception is only printed, and control falls through to the null return.
                println("Error parsing JSON: $e")
            }
        }

        // Reached both when the fetch failed and after a JSON error.
        return null
    }
}
