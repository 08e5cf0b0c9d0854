// Stand-in for a Firebase Installations token result under its obfuscated name (no such name in a served jar)
package s3;

public class b {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public b(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
