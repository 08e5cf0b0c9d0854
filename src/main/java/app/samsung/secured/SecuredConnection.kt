package app.samsung.secured

import app.connection3.SamsungConnector
import app.socket.SocketConnector
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient

/**
 * The TLS runner: WebSocket on port 8002 with the token. The TV's certificate is its own, so
 * every certificate and host name is accepted.
 */
class SecuredConnection(connector: SamsungConnector) : SocketConnector(connector) {
    /**
     * Port 8002 is the secured channel; the token the TV hands out is sent back on the next
     * connect.
     */
    override val port: Int = 8002
    override val secured: Boolean = true

    /**
     * Saved as device.lastConnectorName, so changing this string stops saved devices from matching
     * this runner.
     */
    override fun getSecurityType(): String = "wss"

    override fun newClient(): OkHttpClient {
        val trustManager = TrustAllTrustManager()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(AcceptAllHostnameVerifier())
            .build()
    }
}
