package unnamed;

import com.hd.cartoonphotoeffect.ui.splash.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * When the ad config cannot be fetched, the splash screen sets ads up with the stored one.
 */
public final class ConfigErrorConsumer implements Consumer<Throwable> {
    public final SplashActivity activity;

    public ConfigErrorConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        activity.setupAds(activity.premiumManager.getAdConfig());
    }
}
