/*
 * A trust manager whose client and server checks have empty bodies, so they never throw and no
 * certificate chain is rejected. It reports no accepted issuers.
 */
package app.samsung.secured;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllTrustManager implements X509TrustManager {
    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        // Each call returns a fresh zero-length array, never null.
        return new X509Certificate[0];
    }
}
