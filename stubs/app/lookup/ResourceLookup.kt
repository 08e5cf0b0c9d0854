// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.lookup

import android.content.Context
import app.selection.LookupResult

interface ResourceLookup {
    fun resolveResource(context: Context, name: String, lookup: ResourceLookup): LookupResult
    fun getResourceId(context: Context, name: String): Int
    fun getIdentifier(context: Context, name: String, isBool: Boolean): Int
}
