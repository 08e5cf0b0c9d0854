// Stand-in for a Firebase sessions callback (internal under this name, not served).
package sessions;

public final class SessionCallback {
    public SessionCallback(Object owner, int kind) {}
}
