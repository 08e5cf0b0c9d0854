/*
 * The plain SocketConnector runner: an unencrypted WebSocket on port 8001 with a default OkHttp
 * client, whose URL is built with secured false.
 */
package app.smartremote

import app.connection3.SamsungConnector
import app.socket.SocketConnector
import okhttp3.OkHttpClient

/** The plain runner: WebSocket on port 8001, no token. */
class RemoteConnection(connector: SamsungConnector) : SocketConnector(connector) {
    override val port: Int = 8001
    override val secured: Boolean = false

    override fun getSecurityType(): String = "ws"

    override fun newClient(): OkHttpClient = OkHttpClient.Builder().build()
}
