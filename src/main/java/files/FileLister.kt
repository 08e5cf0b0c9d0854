package files

import android.content.Context

/** Lists the files of the app's assets. */
object FileLister {
    /** A file of the assets: its [name] and its [path]. */
    class Entry(val name: String, val path: String)

    /** The files in the assets directory [path], or null when there is none. [recursive] is unused. */
    @JvmStatic
    fun listFiles(context: Context, path: String, recursive: Boolean): List<Entry>? {
        /**
         * A missing or unreadable path gives null, as does an empty listing.
         */
        val names = try {
            context.assets.list(path)
        } catch (e: java.io.IOException) {
            null
        } ?: return null
        /**
         * An empty directory is reported as null, not as an empty list.
         */
        if (names.isEmpty()) return null
        // a listing that names the files below the subdirectories too gives each subdirectory once
        return names.map { it.substringBefore('/') }.distinct().map { Entry(it, "$path/$it") }
    }
}
