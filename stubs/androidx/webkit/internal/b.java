// Stand-in for R8's outlined API calls (newer key specs) under the shrunk name the jose4j key types call.
package androidx.webkit.internal;

import java.math.BigInteger;
import java.security.spec.EdECPoint;
import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.EdECPublicKeySpec;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;

public final class b {
    private b() {
    }

    /** Touches NamedParameterSpec, so a platform without it fails here with NoClassDefFoundError. */
    public static void y() {
        NamedParameterSpec.class.getName();
    }

    public static NamedParameterSpec u(String name) {
        return new NamedParameterSpec(name);
    }

    public static EdECPoint r(boolean xOdd, BigInteger y) {
        return new EdECPoint(xOdd, y);
    }

    public static EdECPrivateKeySpec s(NamedParameterSpec params, byte[] bytes) {
        return new EdECPrivateKeySpec(params, bytes);
    }

    public static EdECPublicKeySpec t(NamedParameterSpec params, EdECPoint point) {
        return new EdECPublicKeySpec(params, point);
    }

    public static XECPrivateKeySpec w(NamedParameterSpec params, byte[] scalar) {
        return new XECPrivateKeySpec(params, scalar);
    }

    public static XECPublicKeySpec x(NamedParameterSpec params, BigInteger u) {
        return new XECPublicKeySpec(params, u);
    }
}
