// Stand-in for an HTTP client's TLS connection (library internal under this name, not in any served jar).
package app.net;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

public class TlsConnection {
    public static class Handshake {
        public List<Certificate> peerCertificates() {
            return Collections.emptyList();
        }
    }

    public Handshake getHandshake() {
        return null;
    }
}
