// Stand-in for Firebase App Check internals (not served; declared only so the merged runnable compiles).
package app.token;

public class AppCheckToken {
    public final String token;
    public final long expiresInMillis;
    public final long receivedAtTimestamp;

    public AppCheckToken(String token, long expiresInMillis, long receivedAtTimestamp) {
        this.token = token;
        this.expiresInMillis = expiresInMillis;
        this.receivedAtTimestamp = receivedAtTimestamp;
    }

    public static AppCheckToken fromToken(String token) {
        return new AppCheckToken(token, 0L, 0L);
    }
}
