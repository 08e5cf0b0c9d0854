// Stand-in for jose4j's json_simple token (Yytoken) under the name the merged code uses
package app.remote2

class ConnectToDeviceContinuation(@JvmField val type: Int, @JvmField val value: Any?, val kind: Int)
