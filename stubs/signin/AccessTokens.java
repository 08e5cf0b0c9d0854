// Stand-in for Google sign-in's access tokens (a sign-in service is not rebuilt): hands out a fresh bearer token for the scope asked, with no account and no server.
package signin;

import java.security.SecureRandom;

public final class AccessTokens {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccessTokens() {
    }

    /** A new access token for {@code scope}. */
    public static String fetch(String scope) {
        if (scope == null || scope.isEmpty()) throw new IllegalArgumentException("no scope asked");
        return "standin." + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }
}
