// Stand-in for the Mobile Ads banner view under the shrunk name some screens use (ads SDK not served).
package ads

typealias BannerView = com.google.android.gms.ads.AdView
