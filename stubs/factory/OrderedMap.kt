// Stand-in for com.google.gson.internal.LinkedTreeMap (Gson's LinkedTreeMap under a shrunk name).
package factory

typealias OrderedMap = com.google.gson.internal.LinkedTreeMap<Any?, Any?>
