// Stand-in for firebase-installations' stored installation entry (its members are accessor methods there) as TokenExpiryChecker reads it.
package app.store;

public class TokenRecord {
    public String authToken;
    public long creationTimeSeconds;
    public long expiresInSeconds;
}
