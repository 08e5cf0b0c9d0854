/*
 * Holds a mutable token string with value equality. Two AuthTokens are equal when their tokens are
 * equal or both null. The hash comes from the token alone, so equal objects share a hash.
 */
package token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import text.ToStringHelper;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) obj;
        return Objects.equal(this.token, authToken.token);
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 plus the token's hash, or to 31 for a null token.
        // Because token is public, changing it after the object is used as a map key changes this
        // value.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(this);
        toStringHelper.add(this.token, "token");
        return toStringHelper.toString();
    }
}
