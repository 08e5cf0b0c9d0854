/*
 * Reads the "bank" array under "apps" in the cached Samsung connection data and makes a
 * ListItem(title, ids) for each entry. It returns an empty list when the data or "apps" is
 * missing.
 */
package app.samsung

import app.model.ListItem
import app.util.ViewAnimations
import org.json.JSONArray
import org.json.JSONObject

public class BankAppsFetcher {

    public suspend operator fun invoke(): ArrayList<ListItem> {
        // A failed fetch gives null here and so an empty list.
        var dict : JSONObject? = SamsungConnectionFetcher().getOrNull() as JSONObject?
        if (dict == null) {
            return ArrayList()
        }
        var items : ArrayList<ListItem> = ArrayList<ListItem>()
        // If "apps" exists but has no "bank" key, getJSONArray throws a JSONException.
        var jArray2 : JSONArray? = ViewAnimations.getJsonObjectOrNull(dict, "apps")?.getJSONArray("bank")
        var jArray : JSONArray
        if (jArray2 != null) jArray = jArray2 else return ArrayList()
        var iterator : Iterator<*> = ViewAnimations.toSequence(jArray).iterator()
        while (iterator.hasNext()) {
            // An element that is not a JSON object makes this cast throw.
            var jSONObject : JSONObject = iterator.next() as JSONObject
            var string : String? = ViewAnimations.getStringOrNull(jSONObject, "title")
            // Entries that lack either "title" or "ids" are skipped.
            if (string == null) {
                continue
            }
            var string2 : String? = ViewAnimations.getStringOrNull(jSONObject, "ids")
            if (string2 == null) {
                continue
            }
            items.add(ListItem(string, string2))
        }
        return items
    }
}
