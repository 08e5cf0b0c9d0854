/*
 * For a matching query, builds the same display name AppsAdapter shows for the row and passes it
 * to addRecentApp on the main thread. The item's key must not be null.
 */
package app.allapps

import app.model.ListItem
import app.util.formatDisplayName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecentAppCoroutine(
    private val query: String,
    private val fragment: AllAppsFragment,
    private val app: ListItem
) {
    suspend fun execute() {
        // Only launches from source "3" are recorded
        if (query == "3") {
            val name = formatDisplayName(app.key!!.replace("_", " "))
            withContext(Dispatchers.Main) {
                addRecentApp(fragment, name)
            }
        }
    }
}
