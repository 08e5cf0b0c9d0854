/*
 * Wakes a device by sending Wake-on-LAN magic packets. wakeDevice finds a view model and merges
 * the device's MACs with MACs stored in preferences. It stops early if the device is already
 * reachable, and otherwise sends to every MAC on each of three ports while reporting a running
 * attempt count. sendMagicPacket normalises the MAC with formatMac and splitMacOctets, builds the
 * packet, and sends it twice as a UDP broadcast. The companion holds the preference lookup, the
 * MAC parsing helpers and the instance used for sending.
 */
package wakeonlan

import com.bumptech.glide.f
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

import app.connection3.RemoteViewModel

import kotlinx.coroutines.delay

import app.remote.PrefsHelper

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class WakeOnLan {

    suspend fun wakeDevice(
        connectionListener: RemoteViewModel? = null,
        device: ContactableDevice,
        onAttempt: ((Int) -> Unit)? = null
    ): Boolean {
        // Uses App.appState when no listener is passed. If neither is a RemoteViewModel, the call
        // returns false before anything is logged.
        val c = connectionListener ?: App.appState as? RemoteViewModel ?: return false
        val message = "Attempting to wake device at IP: ${device.ip}, Name: ${device.name}"
        FirebaseCrashlytics.getInstance().log("WOLGT: $message")

        // This check comes after logging, so a device with no ip or name is still logged, with
        // "null" in the message.
        if (device.ip == null || device.name == null) return false

        // combine device macs with stored ones
        var mergedMacs = ArrayList(device.macs)
        // union drops duplicates only when the strings match exactly. Stored entries are
        // uppercased, so a lowercase device MAC can sit next to its uppercase twin.
        loadStoredMacs(device.name, device.ip)?.let { listFromTV ->
            mergedMacs = ArrayList(mergedMacs.union(listFromTV))
        }
        if (mergedMacs.isEmpty()) return false

        val platformType = (device as? SavedContactableDevice)?.getPlatformType()

        // already on? we're done
        if (c.isDeviceReachable(device)) return true

        // ports to try
        val ports = listOf(55000, 7, 9)
        if (ports.isEmpty()) return false

        // Counts every send across all MACs and ports, failed ones included. With two MACs the
        // count runs from 1 to 6.
        var attempt = 1
        for (mac in mergedMacs) {
            ports.forEachIndexed { index, port ->
                try {
                    onAttempt?.invoke(attempt)
                    // A malformed MAC makes splitMacOctets throw. The catch below takes it, and
                    // the loop goes on with the next port.
                    instance.sendMagicPacket(mac!!, port)
                    // pause between ports, not after the last one
                    if (index < ports.lastIndex) delay(300)
                } catch (e: Exception) {
                    println("Error waking up device using MAC $mac and port $port: ${e.message}")
                }
                attempt++
            }
        }
        // Returns true once sending ends, whether or not the device woke.
        delay(1000)
        return true

    }

    suspend fun sendMagicPacket(mac: String, port: Int): String {
        // formatMac gives the "AA:BB:CC:DD:EE:FF" form, which is then split into six hex strings.
        val fmtMac = formatMac(mac)
        val splitMac = splitMacOctets(fmtMac)
        val macBytes = ByteArray(6)
        for (i in macBytes.indices) {
            macBytes[i] = splitMac[i].toInt(16).toByte()
        }

        // 6 + 16 × 6 = 102 bytes: six 0xFF bytes, then the MAC repeated sixteen times.
        val bytes = ByteArray(6 + 16 * macBytes.size)
        for (i in 0 until 6) {
            bytes[i] = (0xff).toByte()
        }
        var i = 6
        // Starts at offset 6 and steps by 6 (6, 12, ... 96), so exactly sixteen copies fill the
        // array.
        while (i < bytes.size) {
            macBytes.copyInto(bytes, i, 0, macBytes.size)
            i += macBytes.size
        }

        // The setting `wol.broadcast` points the packet elsewhere, e.g. at a stand-in TV on loopback.
        val address = InetAddress.getByName(System.getProperty("wol.broadcast", "255.255.255.255"))
        val packet = DatagramPacket(bytes, bytes.size, address, port)
        val socket = DatagramSocket()
        socket.broadcast = true
        socket.send(packet)
        delay(50)
        socket.send(packet)
        socket.close()
        // The result is the parsed octets joined by colons. wakeDevice ignores it.
        val newMac =
            "${splitMac[0]}:${splitMac[1]}:${splitMac[2]}:${splitMac[3]}:${splitMac[4]}:${splitMac[5]}"
        return newMac
    }

    companion object {
        /** Wakes [device] for the session [connectionListener], as [WakeOnLan.wakeDevice] does. */
        suspend fun wakeDevice(connectionListener: RemoteViewModel?, device: ContactableDevice): Boolean =
            WakeOnLan().wakeDevice(connectionListener, device)

        /**
         * Loads the stored MAC Addresses for a distinct tv.
         * @param deviceName the friendly name of the TV, corresponding to the key into which we've
         * saved the device in prefs.
         * @param deviceIp the IP of the tv, corresponding to the key into which we've saved the
         * device in prefs.
         */
        fun loadStoredMacs(deviceName: String, deviceIp: String): ArrayList<String>? {
            // Keys are tried from most to least specific: name and IP, then IP alone, then name
            // alone. The first key with a stored value wins.
            val preKeys = listOf(
                "SamsungAdapter_${deviceName}_$deviceIp",
                "SamsungAdapter_$deviceIp",
                "SamsungAdapter_$deviceName"
            )
            for (key in preKeys) {
                val pMacsEncoded = PrefsHelper.getString(f.z(), key)
                if (pMacsEncoded != null) {
                    // Stored MACs are joined by '$'. For example,
                    // "aa:bb:cc:dd:ee:ff$11:22:33:44:55:66" gives two uppercased entries.
                    val macList = pMacsEncoded.split('$')
                    return ArrayList(macList.map { it.uppercase() })
                }
            }
            return null
        }

        fun formatMac(mac: String): String {
            val splitMac = splitMacOctets(mac)
            val originalMac = splitMac.joinToString("") // Octets joined without separators
            // If all the letters share one case the octets are kept as they are, and mixed case is
            // lowercased. Either way, the final uppercase turns "aB-cd-Ef-01-23-45" into
            // "AB:CD:EF:01:23:45".
            val isLowerCase = originalMac == originalMac.lowercase(Locale.getDefault())
            val isUpperCase = originalMac == originalMac.uppercase(Locale.getDefault())

            return splitMac.mapIndexed { index, octet ->
                val formattedOctet = when {
                    !isLowerCase && !isUpperCase -> octet.lowercase(Locale.getDefault())
                    else -> octet // Keep as is unless the case is mixed
                }
                formattedOctet + if (index < splitMac.size - 1) ":" else ""
            }.joinToString("").uppercase(Locale.ROOT) // Ensure the final string is in uppercase
        }

        fun splitMacOctets(mac: String): Array<String> {
            // Semicolons become colons first, so "aa;bb;cc;dd;ee;ff" parses like the colon form.
            var unifiedMac = mac.replace(";", ":")
            val p = Pattern.compile("([a-zA-Z0-9]){12}")
            // A bare 12-character string gets a colon before each even index from 2 to 10, so
            // "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF". Non-hex letters pass this step but fail
            // the hex match below.
            if (p.matcher(unifiedMac).matches()) {
                val sb = StringBuilder()
                for (i in 0 until unifiedMac.length) {
                    if (i > 1 && i % 2 == 0) {
                        sb.append(":")
                    }
                    sb.append(unifiedMac[i])
                }
                unifiedMac = sb.toString()
            }
            val pattern =
                Pattern.compile("((([0-9a-fA-F]){2}[-:]){5}([0-9a-fA-F]){2})")
            val matcher = pattern.matcher(unifiedMac)
            // find takes the first MAC-shaped run, even inside a longer string. Separators may mix
            // '-' and ':'.
            if (matcher.find()) {
                val macAddress = matcher.group()
                return macAddress.split("([:\\-])".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            } else {
                throw IllegalArgumentException("Invalid MAC address")
            }
        }

        /**
         * wakeDevice sends all its packets through this instance.
         */
        private val instance = WakeOnLan()
        val secondInstance = WakeOnLan()
    }
}
