/*
 * Builds the User-Agent header value from the device's Android release; DEFAULT serves as the lazy
 * initializer for clients.
 */
package app.upnp.soap

import android.os.Build
import kotlin.jvm.internal.Lambda

class UserAgentProvider(arity: Int) : Lambda<String>(arity),
    () -> String {
    override fun invoke(): String {
        return "Android/" + Build.VERSION.RELEASE + " UPnP/1.0 DLNADOC/1.50 SampleCast/1.0"
    }

    companion object {
        @JvmField
        val DEFAULT = UserAgentProvider(0)
    }
}
