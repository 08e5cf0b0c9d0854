package wifi

import android.content.Context
import android.net.wifi.WifiManager
import com.bravovik.remoteforsamsung.App

/**
 * The name (SSID) of the Wi-Fi network the phone is on.
 */
object WifiNameProvider {
    /** Null when there is no Wi-Fi connection or its name is hidden. */
    fun currentWifiName(): String? {
        val context = App.instance ?: return null
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifiManager.connectionInfo?.ssid ?: return null
        // Android reports a hidden or unknown network as UNKNOWN_SSID and wraps a readable name in
        // double quotes, which are stripped here.
        return if (ssid == WifiManager.UNKNOWN_SSID) null else ssid.removeSurrounding("\"")
    }
}
