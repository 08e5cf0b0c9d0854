package app.compat

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

/**
 * The class-typed getSerializable exists only from API 33. The element type T is not checked.
 */
object ArgumentsReader {
    /** The TV apps list handed to the apps page. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @Suppress("UNCHECKED_CAST")
    fun <T> getSerializable(args: Bundle): ArrayList<T>? =
        args.getSerializable("all_apps_items", ArrayList::class.java) as ArrayList<T>?
}
