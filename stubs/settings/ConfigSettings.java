// Stand-in for Firebase Remote Config (not served on Maven Central): config settings.
package settings;

public final class ConfigSettings {
    private long minimumFetchInterval;

    public long getMinimumFetchInterval() {
        return minimumFetchInterval;
    }

    public void setMinimumFetchInterval(long seconds) {
        this.minimumFetchInterval = seconds;
    }
}
