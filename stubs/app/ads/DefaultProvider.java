// Stand-in for a Mobile Ads internal value under the name the merged app.ads providers use (ads SDK internal, not served).
package app.ads;

public final class DefaultProvider {
}
