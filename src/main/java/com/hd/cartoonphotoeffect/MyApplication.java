/*
 * Sets up app-wide state once per process: logging, the ad delegate, the dependency component, and
 * the path of the photo file that the screens share.
 */
package com.hd.cartoonphotoeffect;

import android.os.StrictMode;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import unnamed.ActivityModule;
import unnamed.AdUtils;
import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppDelegate;
import unnamed.BaseApplication;
import unnamed.NetworkModule;
import unnamed.ParentComponent;
import unnamed.PremiumManager;

/**
 * instance is set in onCreate, so it is null before then; other screens reach appComponent and
 * photoPath through it.
 */
public class MyApplication extends BaseApplication {
    public static MyApplication instance;
    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // An empty VmPolicy builder enables no checks and no penalties, and it replaces any VM
        // policy set before this.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Utils.init(this);

        final LogUtils.Config config = LogUtils.getConfig();
        config.setLogSwitch(true);
        config.setConsoleSwitch(true);
        config.setGlobalTag(null);
        config.setLogHeadSwitch(true);
        config.setLog2FileSwitch(false);
        config.setDir("");
        config.setFilePrefix("");
        config.setBorderSwitch(true);
        config.setConsoleFilter(LogUtils.V);
        config.setFileFilter(LogUtils.V);
        config.setStackDeep(1);
        LogUtils.log(LogUtils.D, config.getGlobalTag(), config.toString());
        AdUtils.appDelegate = new AppDelegate(this);
        appComponent = new AppComponentImpl(
                new ParentComponent(this),
                new NetworkModule(),
                new ActivityModule());
        // Creates the ad manager up front
        PremiumManager adManager = ((AppComponentImpl) appComponent).premiumManagerProvider.get();
        // photoPath names photo_main.png in the cache dir; CropActivity reads this file and
        // overwrites it with the cropped result.
        photoPath = getCacheDir().getAbsolutePath() + "/" + "photo_main.png";

    }

    public String photoPath = "";
}
