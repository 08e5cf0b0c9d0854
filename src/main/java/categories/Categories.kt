package categories

import remotes.RemoteCategory

/** The category stored under [name] (its constant name or catalogue key), or null. */
fun RemoteCategory.Companion.fromName(name: String): RemoteCategory? =
    RemoteCategory.entries.firstOrNull { it.name == name || it.key == name }
