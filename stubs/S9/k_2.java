// Stand-in for OkHttp's DeferredSocketAdapter.Factory (internal, under a shrunk name): matches a TLS socket and makes its adapter.
package S9;

import javax.net.ssl.SSLSocket;

public interface k_2 {
    boolean a(SSLSocket socket);

    m_2 b(SSLSocket socket);
}
