package com.hd.cartoonphotoeffect.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.home.HomeActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AdRequestConfig;
import unnamed.AdUtils;
import unnamed.AppComponent;
import unnamed.BackgroundSchedulers;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.Buffers;
import unnamed.CallbackObserver;
import unnamed.Callbacks;
import unnamed.Checks;
import unnamed.ConfigErrorConsumer;
import unnamed.ConfigLoadedConsumer;
import unnamed.EventStream;
import unnamed.InterstitialAdManager;
import unnamed.MainThreadSchedulers;
import unnamed.ObserveOnStream;
import unnamed.PremiumManager;
import unnamed.SubscribeOnStream;
import unnamed.TaskScheduler;
import unnamed.TextDecoder;

/**
 * Shows a loading indicator while the ad config is fetched or read. It then opens HomeActivity,
 * showing the splash interstitial first when one is ready in time.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;
    public int elapsedMillis = 0;
    public Handler handler = new Handler();
    // Waits at least 2s and at most 4s for the splash interstitial before opening the home screen
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // elapsedMillis goes 0, 1000, 2000 on successive runs. Below 2000, each run only adds
            // 1000 and reposts.
            if (SplashActivity.this.elapsedMillis >= 2000) {
                // The ad is tried at 2000 and 3000. At 4000, or when the user is premium, offline
                // or the ad is disabled, home opens directly.
                if (!SplashActivity.this.premiumManager.isPremium() && AdUtils
                        .isNetworkAvailable() && SplashActivity.this.premiumManager.getAdConfig()
                        .splashInterstitialEnabled && SplashActivity.this.elapsedMillis < 4000) {
                    if (InterstitialAdManager.getInstance()
                            .interstitialAd != null) {
                        // show() gets no repost after it, so HomeActivity opens only through the
                        // callback passed to show().
                        InterstitialAdManager.getInstance()
                                .show(SplashActivity.this, () -> SplashActivity.launchHome(SplashActivity.this));
                        return;
                    }
                    elapsedMillis += 1000;
                    SplashActivity.this.handler.postDelayed(SplashActivity.this.progressRunnable, 1000);
                    return;
                }
                launchHome(SplashActivity.this);
                return;
            }
            elapsedMillis += 1000;
            SplashActivity.this.handler.postDelayed(SplashActivity.this.progressRunnable, 1000);
        }
    };
    public PremiumManager premiumManager;

    @Override
    public void initView(Bundle savedInstanceState) {
        premiumManager = ((AppComponent) MyApplication.instance.appComponent).premiumManagerProvider.get();
        BillingManager.getInstance().initBillingClient(this);
        avi.smoothToShow();
        // The config is fetched only when shouldFetchConfig() is true and the device is online.
        // Otherwise setupAds runs at once with the stored config.
        if (premiumManager.shouldFetchConfig() && AdUtils.isNetworkAvailable()) {
            // Fetch the ad config in the background and handle the result on the main thread
            EventStream source = premiumManager.fetchAdConfig();
            TaskScheduler mainThread = MainThreadSchedulers.mainThread;
            // A null main-thread scheduler throws here, before anything subscribes.
            if (mainThread == null) {
                throw new NullPointerException("scheduler == null");
            }
            int bufferSize = Buffers.defaultSize;
            Checks.requireNonNull(mainThread, "scheduler is null");
            Checks.requirePositive(bufferSize, "bufferSize");
            EventStream observed = new ObserveOnStream<>(source, mainThread, false, bufferSize);
            // ConfigLoadedConsumer sees each loaded value and ConfigErrorConsumer sees the error.
            // Both sit after the main-thread step, so they run on the main thread.
            EventStream withResult = observed.doOnEach(new ConfigLoadedConsumer(this), Callbacks.emptyConsumer, Callbacks.emptyAction, Callbacks.emptyAction);
            EventStream withError = withResult.doOnEach(Callbacks.emptyConsumer, new ConfigErrorConsumer(this), Callbacks.emptyAction, Callbacks.emptyAction);
            TaskScheduler background = BackgroundSchedulers.background;
            Checks.requireNonNull(background, "scheduler is null");
            EventStream subscribed = new SubscribeOnStream<>(withError, background);
            Checks.requireNonNull(Callbacks.emptyConsumer, "onNext is null");
            Checks.requireNonNull(Callbacks.errorConsumer, "onError is null");
            Checks.requireNonNull(Callbacks.emptyAction, "onComplete is null");
            Checks.requireNonNull(Callbacks.emptyConsumer, "onSubscribe is null");
            // The work happens in the doOnEach consumers, so the final observer ignores values.
            // Errors still reach Callbacks.errorConsumer.
            subscribed.subscribe(new CallbackObserver<>(Callbacks.emptyConsumer, Callbacks.errorConsumer, Callbacks.emptyAction, Callbacks.emptyConsumer));
        } else {
            setupAds(premiumManager.getAdConfig());
        }
    }


    public final void setupAds(AdConfig freeCfg) {
        // Ad SDK setup runs only when a config is present and the user is not premium.
        if (premiumManager.getAdConfig() != null && !premiumManager.isPremium()) {
            AdUtils.initialize(this);
            ArrayList<String> list = new ArrayList<>();
            list.add("YOUR_TEST_DEVICE_ID");
            ArrayList<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.clear();
            testDeviceIds.addAll(list);
            AdUtils.setRequestConfiguration(new AdRequestConfig(-1, -1, null, testDeviceIds));
        }
        if (premiumManager
                .getAdConfig() != null && premiumManager
                .getAdConfig()
                .splashInterstitialEnabled && !premiumManager.isPremium()) {
            InterstitialAdManager interstitialAdHelper = InterstitialAdManager.getInstance();
            String unitId = TextDecoder.decode("IS/DuusckVaepTPCwzSSPzYRFXCVvkquYbjXw8C4pWi1prMc2pkSZ4Cxnqza31tQ4ij");
            AdUtils.initialize(this);
            ArrayList<String> list2 = new ArrayList<>();
            list2.add("YOUR_TEST_DEVICE_ID");
            ArrayList<String> testDeviceIds2 = new ArrayList<>();
            testDeviceIds2.clear();
            testDeviceIds2.addAll(list2);
            AdUtils.setRequestConfiguration(new AdRequestConfig(-1, -1, null, testDeviceIds2));
            // adUnitId and context are assigned before load() is called.
            interstitialAdHelper.adUnitId = unitId;
            interstitialAdHelper.context = this;
            interstitialAdHelper.load();
        }
    }

    public static void launchHome(SplashActivity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(335577088);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onDestroy() {
        avi.smoothToHide();
        super.onDestroy();
        // Removing the callback keeps a pending run from launching home after destroy.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending run is dropped and elapsedMillis is reset to 0, so the 2 to 4 second window
        // restarts when the activity resumes.
        if (!(progressRunnable == null || handler == null)) {
            handler.removeCallbacks(progressRunnable);
        }
        elapsedMillis = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(progressRunnable == null || handler == null)) {
            // The first run happens immediately, with elapsedMillis at 0.
            handler.post(progressRunnable);
        }
    }
}
