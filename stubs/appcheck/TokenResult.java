// Stand-in for a Firebase App Check token result (internal under this name, not served).
package appcheck;

public class TokenResult {
    public String token;
    public Exception error;
}
