// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.lookup

import android.content.Context

object ResourceHelper {
    @JvmStatic
    fun getResourceId(context: Context, name: String): Int = context.resources.getIdentifier(name, "raw", context.packageName)

    @JvmStatic
    fun getIdentifier(context: Context, name: String, isBool: Boolean): Int =
        context.resources.getIdentifier(name, if (isBool) "bool" else "integer", context.packageName)
}
