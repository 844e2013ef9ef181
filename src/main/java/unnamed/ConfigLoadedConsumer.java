package unnamed;

import com.hd.cartoonphotoeffect.ui.splash.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * Hands the freshly fetched ad config to the splash screen's ad setup.
 */
public final class ConfigLoadedConsumer implements Consumer<AdConfig> {
    public final SplashActivity activity;

    public ConfigLoadedConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(AdConfig config) {
        activity.setupAds(config);
    }
}
