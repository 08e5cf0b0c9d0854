package com.bumptech.glide

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's stored strip items: for each strip, its items by slot. */
class AppStorage private constructor() {
    /** The items stored under [key], by slot; empty when none are stored. */
    fun readItems(key: String): HashMap<Int, Any?> {
        // No stored value gives an empty map, not null.
        val json = f.z().getString(key, null) ?: return HashMap()
        // Gson returns null for empty JSON, and that also becomes an empty map.
        return Gson().fromJson(json, object : TypeToken<HashMap<Int, Any?>>() {}.type) ?: HashMap()
    }

    companion object {
        private val instance = AppStorage()

        fun instance(): AppStorage = instance
    }
}
