package unnamed;

import org.json.JSONObject;

/**
 * Which ad placements are switched on, read from the ad config JSON by field name; a placement
 * the JSON does not name is on.
 */
public class AdConfig {
    public boolean splashInterstitialEnabled;
    public boolean nativeAdEnabled;
    public boolean nativeEnabled;
    public boolean showNativeAd;
    public boolean showInterstitialAd;
    public boolean showNative;
    public boolean showInterstitial;
    public boolean shareNativeEnabled;

    public AdConfig(JSONObject json) {
        splashInterstitialEnabled = json.optBoolean("splashInterstitialEnabled", true);
        nativeAdEnabled = json.optBoolean("nativeAdEnabled", true);
        nativeEnabled = json.optBoolean("nativeEnabled", true);
        showNativeAd = json.optBoolean("showNativeAd", true);
        showInterstitialAd = json.optBoolean("showInterstitialAd", true);
        showNative = json.optBoolean("showNative", true);
        showInterstitial = json.optBoolean("showInterstitial", true);
        shareNativeEnabled = json.optBoolean("shareNativeEnabled", true);
    }
}
