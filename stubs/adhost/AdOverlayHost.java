// Stand-in for the Mobile Ads overlay host (ads SDK internal under this name, not served).
package adhost;

public class AdOverlayHost {
    public static class WebView {
        public void zzaa() {}
    }

    public WebView adWebView;
}
