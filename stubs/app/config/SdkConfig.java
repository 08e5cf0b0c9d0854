// Stand-in for the Mobile Ads SDK's own config under the name the merged app.ads providers use (ads SDK internal, not served).
package app.config;

public final class SdkConfig {
    public String id;
}
