package com.hd.cartoonphotoeffect;

import android.os.StrictMode;

import com.blankj.utilcode.util.Utils;

import unnamed.AdManager;
import unnamed.AdsHelper;
import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppDelegate;
import unnamed.AppModule;
import unnamed.BaseApplication;
import unnamed.DataModule;
import unnamed.LogUtil;

/**
 * Shared application object; screens reach the app component and the main photo path through the
 * static instance.
 */
public class MyApplication extends BaseApplication {
    public static MyApplication instance;
    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, but appComponent and photoPath are only filled further down, so they stay
        // null and empty until onCreate returns.
        instance = this;
        // Replaces any VM policy with one that enables no checks and no penalties.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Utils.init(this);

        final LogUtil.Config config = LogUtil.CONFIG;
        config.logSwitch = true;
        config.log2ConsoleSwitch = true;
        config.globalTag = LogUtil.isSpace(null) ? "" : null;
        config.tagIsSpace = LogUtil.isSpace(null);
        config.logHeadSwitch = true;
        config.log2FileSwitch = false;
        config.dir = LogUtil.isSpace("") ? null : (("".endsWith(LogUtil.FILE_SEP)) ? "" : "".concat(LogUtil.FILE_SEP));
        config.filePrefix = LogUtil.isSpace("") ? "util" : "";
        config.logBorderSwitch = true;
        config.consoleFilter = 2;
        config.fileFilter = 2;
        config.stackDeep = 1;
        LogUtil.log(3, config.getTag(), config.toString());
        AdsHelper.appDelegate = new AppDelegate(this);
        appComponent = new AppComponentImpl(
                new AppModule(this),
                new DataModule(),
                null);
        // Creates the ad manager up front
        AdManager adManager = ((AppComponentImpl) appComponent).adManagerProvider.get();
        // CropActivity loads its image from this cache-directory file. The path is only built
        // here; nothing in this method writes the file.
        photoPath = getCacheDir().getAbsolutePath() + "/" + "photo_main.png";

    }

    public String photoPath = "";
}
