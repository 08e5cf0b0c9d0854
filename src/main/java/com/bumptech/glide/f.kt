package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import com.bravovik.remoteforsamsung.App
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The app's preferences store: one SharedPreferences file, reached through [z]. Callers use both
 * short and long member names for the same reads and writes.
 */
class f private constructor(@JvmField val sharedPreferences: SharedPreferences) {

    /**
     * Both prefs and a are the same SharedPreferences as sharedPreferences.
     */
    val prefs: SharedPreferences get() = sharedPreferences
    val a: SharedPreferences get() = sharedPreferences

    fun getBoolean(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)
    fun a(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)
    fun bool(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)
    fun getPrefBoolean(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int = 0): Int = sharedPreferences.getInt(key, defValue)
    fun b(key: String, defValue: Int): Int = getInt(key, defValue)
    fun getPrefInt(key: String, defValue: Int): Int = getInt(key, defValue)

    fun getString(key: String, defValue: String?): String? = sharedPreferences.getString(key, defValue)
    fun d(key: String, defValue: String?): String? = getString(key, defValue)
    fun readString(key: String): String? = getString(key, null)

    /**
     * apply() writes to disk later, but a read right after already sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
    fun g(key: String, value: Boolean) = putBoolean(key, value)
    fun putBool(key: String, value: Boolean) = putBoolean(key, value)
    fun storeBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /** Writes take the value first and the key second. */
    fun putInt(value: Int, key: String) = sharedPreferences.edit().putInt(key, value).apply()
    /**
     * Int writers take the value first, unlike the boolean and string writers.
     */
    fun h(value: Int, key: String) = putInt(value, key)
    fun storeInt(value: Int, key: String) = putInt(value, key)

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()
    fun k(key: String, value: String?) = putString(key, value)

    /**
     * Removing a key makes every getter return its default, or null for getMap and getList.
     */
    fun remove(key: String) = sharedPreferences.edit().remove(key).apply()
    fun f(key: String) = remove(key)

    /** A string map kept as one JSON object. */
    fun getMap(key: String): HashMap<String, String?>? {
        // An absent key gives null, not an empty map. Malformed JSON throws JSONException.
        val json = getString(key, null) ?: return null
        val obj = JSONObject(json)
        val map = HashMap<String, String?>()
        // JSON nulls become null entries, and other values come back as strings from getString.
        for (name in obj.keys()) map[name] = if (obj.isNull(name)) null else obj.getString(name)
        return map
    }
    fun c(key: String): HashMap<String, String?>? = getMap(key)

    /**
     * The map is stored as one JSON string, so it is read only through getMap.
     */
    fun putMap(key: String, map: Map<String, String?>) = putString(key, JSONObject(map).toString())
    fun j(key: String, map: Map<String, String?>) = putMap(key, map)

    /** A string list kept as one JSON array. */
    fun getList(key: String): List<String>? {
        // An absent key gives null, and malformed JSON throws JSONException.
        val json = getString(key, null) ?: return null
        val array = JSONArray(json)
        return List(array.length()) { array.getString(it) }
    }
    fun getStringList(key: String): List<String>? = getList(key)

    /**
     * The list is kept as one JSON array string under the key, matching getList.
     */
    fun putList(key: String, list: List<String>) = putString(key, JSONArray(list).toString())
    fun putStringList(key: String, list: List<String>) = putList(key, list)

    /**
     * z() builds a new wrapper each call over the same named file, so all wrappers see each
     * other's writes. It throws while App.instance is null.
     */
    companion object {
        /** The store over the running application's default preferences file (the system keeps one per app). */
        @JvmStatic
        fun z(): f = f(App.instance!!.getSharedPreferences(App.instance!!.packageName + "_preferences", Context.MODE_PRIVATE))

        /** This install's session token, made once and kept in the store. */
        @JvmStatic
        fun A(): String {
            // The first call stores a random UUID, and later calls return it until the key is
            // removed.
            val store = z()
            return store.getString("session_token", null)
                ?: UUID.randomUUID().toString().also { store.putString("session_token", it) }
        }

        /** A string resource in the context's current language. */
        @JvmStatic
        fun F(context: Context, resId: Int): String = context.getString(resId)

        /** Fails an assertion with [message]. */
        @JvmStatic
        fun r(message: String?): Nothing = throw AssertionError(message)

        /** Fails unless [expected] equals [actual]. */
        @JvmStatic
        fun e(message: String?, expected: Any?, actual: Any?) {
            // This uses equals, so two nulls match.
            if (expected != actual) {
                // For message "id", expected 1 and actual 2, the text is "id expected:<1> but
                // was:<2>".
                r((if (message != null) "$message " else "") + "expected:<$expected> but was:<$actual>")
            }
        }
    }
}
