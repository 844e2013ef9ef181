package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

/** Stand-in for the ads SDK's helper: there is no ad service here, so no ad is ever shown. */
public final class AdUtils {
    /** Set at application start; its application answers the connectivity check. */
    public static AppDelegate appDelegate;

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(AdRequestConfig config) {
    }

    /** No ad arrives, so the container is left empty; the handle stands for the slot. */
    public static NativeAdHandle loadNativeAd(Activity activity, ViewGroup container) {
        return new NativeAdHandle();
    }

    /** Accepts null: a slot that never loaded has nothing to release. */
    public static void destroyNativeAd(NativeAdHandle nativeAd) {
    }

    public static void pauseAds(Activity activity) {
    }

    /** An ad can only be served online. */
    public static boolean canShowAds() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) appDelegate.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
