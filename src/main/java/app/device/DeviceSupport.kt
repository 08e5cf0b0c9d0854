package app.device

import android.os.Build

/** Whether the device's IR emitter takes durations in microseconds (Android 4.4.3 and later). */
object DeviceSupport {
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ||
        Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE >= "4.4.3"
}
