// Stand-in for Firebase Remote Config (not served on Maven Central): one config value and where it came from.
package remoteconfig;

public final class RemoteConfigValue {
    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_REMOTE = 2;

    private final String value;
    private final int source;

    RemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public int getSource() {
        return source;
    }
}
