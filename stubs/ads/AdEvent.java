// Stand-in for the Mobile Ads ad event the interstitial listeners pass on (ads SDK, not served).
package ads;

public class AdEvent {
}
