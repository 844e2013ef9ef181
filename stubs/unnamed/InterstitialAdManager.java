package unnamed;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the ads SDK's interstitial manager: no ad ever loads, so show() goes straight on. */
public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public String adUnitId;
    public Context context;
    /** The loaded ad: stays null, since no ad is served here. */
    public Object interstitialAd;

    public static InterstitialAdManager getInstance() {
        if (instance == null)
            instance = new InterstitialAdManager();
        return instance;
    }

    /** Asks for an ad; none comes. */
    public void load() {
    }

    /** With no ad to show, what follows the ad runs at once. */
    public void show(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
