// Stand-in for jose4j's json_simple JSONObject under its obfuscated name (no such name in a served jar)
package da

open class a : java.util.HashMap<Any?, Any?>()
