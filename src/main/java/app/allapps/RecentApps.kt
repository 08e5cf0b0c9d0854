package app.allapps

import com.google.gson.Gson

/** Most apps the recent strip keeps. */
private const val MAX_RECENT_APPS = 10

/**
 * Puts the app shown as [name] first in the recent strip of [fragment] and stores the strip, so the
 * TV apps page shows it next time.
 */
fun addRecentApp(fragment: AllAppsFragment, name: String) {
    val adapter = fragment.recentAdapter
    // Matched by display name, looking in the full list first and then in the strip. With no
    // match, nothing changes.
    val app = fragment.appsAdapter.items.firstOrNull { app.util.formatDisplayName(it.key.orEmpty().replace("_", " ")) == name }
        ?: adapter.items.firstOrNull { app.util.formatDisplayName(it.key.orEmpty().replace("_", " ")) == name }
        ?: return
    // Removing by key first stops the same app from appearing twice.
    adapter.items.removeAll { it.key == app.key }
    adapter.items.add(0, app)
    // For example, an eleventh app pushes out the oldest, leaving ten.
    while (adapter.items.size > MAX_RECENT_APPS) adapter.items.removeAt(adapter.items.size - 1)
    adapter.notifyDataSetChanged()
    com.bumptech.glide.f.z().putString("samsung_top_strip_all_apps", Gson().toJson(adapter.items))
}
