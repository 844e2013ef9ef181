/*
 * Shows a loading indicator, sets up billing and ad configuration, then opens the home screen,
 * possibly after a splash interstitial. initView either fetches the ad config in the background,
 * with ConfigLoadedConsumer or ConfigErrorConsumer taking the result on the main thread, or calls
 * setupAds with the stored config. Separately, onResume starts progressRunnable on the main-thread
 * handler; it ticks once a second and in the end launches HomeActivity. onPause stops it and
 * resets the count, so every resume restarts the wait from zero.
 */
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
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import io.reactivex.Flowable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import unnamed.ConfigErrorConsumer;
import unnamed.ConfigLoadedConsumer;
import io.reactivex.Observable;
import unnamed.InterstitialAdManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import unnamed.PremiumManager;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import unnamed.TextDecoder;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;
    /**
     * Counts ticks of progressRunnable in steps of 1000 rather than measuring time; it grows only
     * when the runnable reposts itself.
     */
    public int elapsedMillis = 0;
    public Handler handler = new Handler();
    // Waits at least 2s and at most 4s for the splash interstitial before opening the home screen
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from a resume: runs at 0s (0 to 1000) and 1s (1000 to 2000), then at 2s and 3s
            // checks for a loaded interstitial, adding 1000 each time none is ready; at 4s
            // elapsedMillis is 4000, the ad test fails and home opens.
            if (SplashActivity.this.elapsedMillis >= 2000) {
                // Premium, no network or splashInterstitialEnabled false sends the first check at
                // 2000 straight to launchHome. This reads premiumManager, so initView must have
                // set it before the first tick.
                if (!SplashActivity.this.premiumManager.isPremium() && AdUtils
                        .isNetworkAvailable() && SplashActivity.this.premiumManager.getAdConfig()
                        .splashInterstitialEnabled && SplashActivity.this.elapsedMillis < 4000) {
                    if (InterstitialAdManager.getInstance()
                            .interstitialAd != null) {
                        // The runnable is not reposted here, so from now on only the callback
                        // given to show leads to launchHome.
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
        // When no fetch happens, setupAds runs at once with the stored config; on the fetch path
        // this method does not call it.
        if (premiumManager.shouldFetchConfig() && AdUtils.isNetworkAvailable()) {
            // Fetch the ad config in the background and handle the result on the main thread
            Observable source = premiumManager.fetchAdConfig();
            Scheduler mainThread = AndroidSchedulers.mainThread();
            if (mainThread == null) {
                throw new NullPointerException("scheduler == null");
            }
            int bufferSize = Flowable.bufferSize();
            ObjectHelper.requireNonNull(mainThread, "scheduler is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // observeOn sits before both doOnEach stages, so ConfigLoadedConsumer and
            // ConfigErrorConsumer run on the main thread, while subscribeOn below moves the
            // subscription, and with it the fetch, onto the io scheduler.
            Observable observed = new ObservableObserveOn<>(source, mainThread, false, bufferSize);
            // Two doOnEach stages, each with one real callback: this one handles values and the
            // next one handles errors; the empty actions cover completion and termination.
            Observable withResult = new ObservableDoOnEach<>(observed, new ConfigLoadedConsumer(this), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
            Observable withError = new ObservableDoOnEach<>(withResult, Functions.emptyConsumer(), new ConfigErrorConsumer(this), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
            Scheduler background = Schedulers.io();
            ObjectHelper.requireNonNull(background, "scheduler is null");
            Observable subscribed = new ObservableSubscribeOn<>(withError, background);
            ObjectHelper.requireNonNull(Functions.emptyConsumer(), "onNext is null");
            ObjectHelper.requireNonNull(Functions.emptyConsumer(), "onError is null");
            ObjectHelper.requireNonNull(Functions.EMPTY_ACTION, "onComplete is null");
            ObjectHelper.requireNonNull(Functions.emptyConsumer(), "onSubscribe is null");
            // The work happens in the doOnEach consumers, so the final observer ignores values.
            // ConfigErrorConsumer has handled an error, so the final observer ignores it too.
            subscribed.subscribe(new LambdaObserver<>(Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else {
            setupAds(premiumManager.getAdConfig());
        }
    }


    public final void setupAds(AdConfig adConfig) {
        // Both checks read the stored config through premiumManager rather than the adConfig
        // argument.
        if (premiumManager.getAdConfig() != null && !premiumManager.isPremium()) {
            AdUtils.initialize(this);
            // Ads are initialized and the request configuration set whenever a config exists and
            // the user is not premium, whatever the interstitial flag says.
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
            // This block repeats the initialization and request configuration, then sets the unit
            // id and context on the shared InterstitialAdManager before load(); progressRunnable
            // later checks its interstitialAd field.
            InterstitialAdManager interstitialAdHelper = InterstitialAdManager.getInstance();
            // The unit id is kept in encoded form and turned into text at run time by TextDecoder.
            String unitId = TextDecoder.decode("IS/DuusckVaepTPCwzSSPzYRFXCVvkquYbjXw8C4pWi1prMc2pkSZ4Cxnqza31tQ4ij");
            AdUtils.initialize(this);
            ArrayList<String> list2 = new ArrayList<>();
            list2.add("YOUR_TEST_DEVICE_ID");
            ArrayList<String> testDeviceIds2 = new ArrayList<>();
            testDeviceIds2.clear();
            testDeviceIds2.addAll(list2);
            AdUtils.setRequestConfiguration(new AdRequestConfig(-1, -1, null, testDeviceIds2));
            interstitialAdHelper.adUnitId = unitId;
            interstitialAdHelper.context = this;
            interstitialAdHelper.load();
        }
    }

    public static void launchHome(SplashActivity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK starts HomeActivity in a cleared task, so this splash is
        // removed without a finish() call and Back cannot return to it; CLEAR_TASK works only
        // together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
        // Removing the callback stops any pending tick from calling launchHome after the activity
        // is destroyed.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!(progressRunnable == null || handler == null)) {
            handler.removeCallbacks(progressRunnable);
        }
        // Resetting here makes a paused and resumed splash wait the full time again.
        elapsedMillis = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(progressRunnable == null || handler == null)) {
            // post rather than postDelayed makes the first tick run on the next main-loop pass;
            // onPause removed any earlier post, so only one tick is pending.
            handler.post(progressRunnable);
        }
    }
}
