package com.hd.cartoonphotoeffect.ui.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoActivity;
import com.hd.cartoonphotoeffect.ui.purchase.PurchaseActivity;
import com.hsalf.smilerating.SmileRating;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import unnamed.AdConditions;
import unnamed.AdHelper;
import unnamed.AppAlertDialog;
import unnamed.AppComponentImpl;
import unnamed.BaseActivity;
import unnamed.ClickGuard;
import unnamed.DataManager;
import unnamed.ErrorReporter;
import unnamed.ExitClickListener;
import unnamed.ExitRatingListener;
import unnamed.FileHelper;
import unnamed.HostFragment;
import unnamed.MessageEvent;
import unnamed.NativeAdHolder;
import unnamed.PickerCaptureStrategy;
import unnamed.PickerImageEngine;
import unnamed.PickerMimeType;
import unnamed.PickerSpec;
import unnamed.StatusBarHelper;
import unnamed.TextHelper;
import unnamed.UpdateChecker;
import unnamed.UpdateLaterClickListener;
import unnamed.UpdateNowClickListener;
import unnamed.UpdateSource;
import unnamed.VersionCheckCallback;
import unnamed.VersionCheckTask;

/**
 * Home screen with create, gallery, remove-ads and share entries, an exit dialog with a rating
 * prompt, and a native ad that hides after a purchase.
 */
public class HomeActivity extends BaseActivity
{
    @BindView
    public  ImageView       ivRemoveAds;
    @BindView
    public  LinearLayout    layoutBottom;
    @BindView
    public  View            layoutMain;
    @BindView
    public  LinearLayout    layoutNativeAds;
    @BindView
    public  LinearLayout    llRemoveAds;
    public  DataManager     billing;
    public  AppAlertDialog  exitDialog;
    public  NativeAdHolder  nativeAd;
    public  String          savedPath = "";

    @Override
    public void initView(Bundle savedInstanceState)
    {
        // billing must be set before anything reads it: loadNativeAd, onBackPressed and
        // onMessageEvent all use it.
        this.billing = ((AppComponentImpl)MyApplication.instance.appComponent).dataManagerProvider.get();
        this.llRemoveAds.setVisibility(this.billing.isPurchased() ? View.GONE : View.VISIBLE);

        UpdateChecker updater = new UpdateChecker(this);
        updater.updateSource = UpdateSource.GOOGLE_PLAY;
        updater.updateTitle = "Update available!";
        updater.updateMessage = "Please update new version!";
        updater.noUpdateTitle = "Update not available";
        updater.noUpdateMessage = "No update available. Check for updates again later!";
        updater.updateButtonText = "Update";
        updater.updateClickListener = new UpdateNowClickListener(this);
        updater.laterButtonText = "Later";
        updater.laterClickListener = new UpdateLaterClickListener(this);
        updater.neutralButtonText = null;
        updater.iconResId = R.mipmap.ic_launcher;
        updater.showUpToDate = false;
        // All updater fields must be set before this point, since the task is built from
        // updater.context and updater.updateSource.
        updater.versionTask = new VersionCheckTask(updater.context, Boolean.FALSE, updater.updateSource, null, new VersionCheckCallback(updater));
        updater.versionTask.execute(new Void[0]);

        this.loadNativeAd();
    }

    public final void loadNativeAd()
    {
        // A native ad loads only when the user has not purchased, ads are allowed, and the config
        // enables native ads.
        if (!this.billing.isPurchased())
        {
            if (AdConditions.canShowAds())
            {
                if (this.billing.getAdConfig().nativeAdEnabled)
                {
                    this.nativeAd = AdHelper.showNativeAd(this, this.layoutNativeAds, R.layout.layout_large_native_ad);
                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        if (!this.isFinishing())
        {
            // The message text and the rating view below both depend on the rated flag, so they
            // must stay in agreement.
            boolean isRated = this.billing.isRated();
            String title = this.getResources().getString(R.string.title_exit_app);
            String descOneButton = this.getResources().getString(R.string.recommend_rate_app);
            String descTwoButton = this.getResources().getString(R.string.message_exit_app);
            String headerRight = this.getResources().getString(R.string.exit);
            String headerLeft = this.getResources().getString(R.string.cancel);
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder(this);
            AlertController.b params = builder.params;
            params.f = title;
            params.o = false;
            ExitClickListener listener = new ExitClickListener(this);

            params = builder.params;
            params.i = headerRight;
            params.j = listener;
            params.k = headerLeft;
            params.l = null;

            if (!isRated)
            {
                builder.params.h = descOneButton;
            } else
            {
                builder.params.h = descTwoButton;
            }

            // The rating view is attached to the created dialog, not to the builder.
            this.exitDialog = builder.create();

            if (!this.billing.isRated())
            {
                // Custom content with the smiley rating bar
                View view = this.inflateExitView();
                AlertController controller = this.exitDialog.alertController;
                controller.h = view;
                controller.i = 0;
                controller.n = false;
            }

            // Checked again right before show, since showing a dialog from a finishing activity
            // can fail.
            if (!this.isFinishing())
            {
                this.exitDialog.show();
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event)
    {
        super.onMessageEvent(event);
        if (event.action.equals("UPDATE_PURCHASE"))
        {
            this.llRemoveAds.setVisibility(this.billing.isPurchased() ? View.GONE : View.VISIBLE);
            if (this.billing.isPurchased())
            {
                this.layoutNativeAds.setVisibility(View.GONE);
            } else
            {
                // The ad is reloaded only while its container is hidden, so a visible ad is not
                // loaded a second time.
                if (this.layoutNativeAds.getVisibility() == View.GONE)
                {
                    this.loadNativeAd();
                }
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        FileHelper.delete(FileHelper.getFileByPath(this.savedPath));
        AdHelper.pauseAds(this);
    }

    @OnClick
    public void onViewClick(View paramView)
    {
        int id = paramView.getId();
        if(id == R.id.llCreate){
            // Rapid repeat taps are ignored, so the permission flow cannot be started twice.
            if (ClickGuard.isFastClick()) {
                return;
            }
            checkPermissionsAndOpen(R.id.llCreate);
        }else if(id == R.id.llMyGallery){
            if (ClickGuard.isFastClick()) {
                return;
            }
            checkPermissionsAndOpen(R.id.llMyGallery);

        }else if(id == R.id.llRemoveAds){
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Is the app process in the foreground?
            ActivityManager activityManager = (ActivityManager) Utils.a().getSystemService("activity");
            boolean isForeground = false;
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes != null && processes.size() != 0) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
                        if (info.importance == 100 && info.processName.equals(Utils.a().getPackageName())) {
                            isForeground = true;
                            break;
                        }
                    }
                }
            }
            ContextWrapper context;
            if (isForeground) {
                Utils.b lifecycle = Utils.a;
                Activity topActivity = null;
                // Newest tracked activity that is still alive
                for (int index = lifecycle.c.size() - 1; index >= 0; index--) {
                    Activity activity = lifecycle.c.get(index);
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        topActivity = activity;
                        break;
                    }
                }
                if (topActivity == null) {
                    // Fall back to the resumed activity known to the ActivityThread
                    try {
                        // Relies on hidden ActivityThread fields. Any failure is logged, and the
                        // launch falls back to the application context.
                        Class<?> threadClass = Class.forName("android.app.ActivityThread");
                        Object currentThread = threadClass.getMethod("currentActivityThread").invoke(null);
                        Field listField = threadClass.getDeclaredField("mActivityList");
                        listField.setAccessible(true);
                        Map<?, ?> activityRecords = (Map<?, ?>) listField.get(currentThread);
                        if (activityRecords != null) {
                            for (Object record : activityRecords.values()) {
                                Class<?> recordClass = record.getClass();
                                Field pausedField = recordClass.getDeclaredField("paused");
                                pausedField.setAccessible(true);
                                // The first record that is not paused wins; with several, the
                                // map's order decides.
                                if (!pausedField.getBoolean(record)) {
                                    Field activityField = recordClass.getDeclaredField("activity");
                                    activityField.setAccessible(true);
                                    topActivity = (Activity) activityField.get(record);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Utils", e.getMessage());
                    }
                    if (topActivity != null) {
                        lifecycle.c(topActivity);
                    }
                }
                if (topActivity != null) {
                    context = topActivity;
                } else {
                    context = Utils.a();
                }
            } else {
                context = Utils.a();
            }
            String packageName = context.getPackageName();
            String className = PurchaseActivity.class.getName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. When no activity resolves, nothing is
            // launched.
            if (Utils.a().getPackageManager().queryIntentActivities(intent, 65536).size() <= 0) {
                Log.e("ActivityUtils", "intent is unavailable");
                return;
            }
            if (!(context instanceof Activity)) {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
                // context that is not an Activity.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);

        }else if(id == R.id.llShareApp){
            // The share text is the store link for this app's own package.
            String url = TextHelper.builder("https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "Sharing...");
            intent.putExtra("android.intent.extra.TEXT", url);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Sharing..."));
        }
    }

    @Override
    public int getLayoutResId()
    {
        // Styles the status bar as a side effect each time the layout id is requested.
        StatusBarHelper.setStatusBar(this, true);
        return R.layout.activity_home;
    }

    /**
     * id picks what opens once every permission is granted; any id other than these two opens
     * nothing.
     */
    public final void checkPermissionsAndOpen(int id)
    {
        CompositeMultiplePermissionsListener compositeMultiplePermissionsListener
                = new CompositeMultiplePermissionsListener(
                new MultiplePermissionsListener()
                {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionReportPermissionReport)
                    {
                        // Any denied permission opens nothing; the snackbar listener then offers a
                        // settings button.
                        if (multiplePermissionReportPermissionReport.getDeniedPermissionResponses().size() <= 0){
                            if(id == R.id.llCreate){
                                WeakReference<Activity> activityReference = new WeakReference<>(HomeActivity.this);
                                // This reference always holds null, so the picker is always
                                // started from the activity.
                                WeakReference<HostFragment> fragmentReference = new WeakReference<>(null);
                                EnumSet<PickerMimeType> mimeTypes = EnumSet.of(PickerMimeType.PNG, PickerMimeType.JPEG, PickerMimeType.BMP, PickerMimeType.WEBP);
                                // Reset the shared picker spec to its defaults
                                PickerSpec spec = PickerSpec.Holder.INSTANCE;
                                spec.mimeTypeSet = null;
                                spec.mediaTypeExclusive = true;
                                spec.showSingleMediaType = false;
                                spec.themeId = R.style.Matisse_Zhihu;
                                spec.orientation = 0;
                                spec.countable = false;
                                spec.maxSelectable = 1;
                                spec.maxImageSelectable = 0;
                                spec.maxVideoSelectable = 0;
                                spec.filters = null;
                                spec.capture = false;
                                spec.captureStrategy = null;
                                spec.spanCount = 3;
                                spec.gridExpectedSize = 0;
                                spec.thumbnailScale = 0.5F;
                                spec.imageEngine = new PickerImageEngine();
                                spec.hasInited = true;
                                spec.originalable = false;
                                spec.autoHideToolbar = false;
                                spec.originalMaxSize = Integer.MAX_VALUE;
                                spec.showPreview = true;
                                // Apply the picker options
                                spec.mimeTypeSet = mimeTypes;
                                spec.mediaTypeExclusive = true;
                                spec.orientation = -1;
                                spec.countable = false;
                                spec.showSingleMediaType = true;
                                spec.capture = false;
                                spec.captureStrategy = new PickerCaptureStrategy(true, "com.hd.cartoonphotoeffect.fileprovider");
                                // This never throws here, because both counts were set to 0 just
                                // above.
                                if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
                                    throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
                                }
                                spec.maxSelectable = 1;
                                // orientation, thumbnailScale, showPreview and imageEngine are
                                // assigned twice; the later values are the ones in effect.
                                spec.orientation = 1;
                                spec.thumbnailScale = 0.85F;
                                spec.showPreview = false;
                                spec.imageEngine = new PickerImageEngine();
                                // The activity is held weakly; if it is gone, no picker is
                                // launched.
                                Activity activity = activityReference.get();
                                if (activity != null) {
                                    Intent intent = new Intent(activity, MatisseActivity.class);
                                    HostFragment fragment = fragmentReference.get();
                                    if (fragment != null) {
                                        // The picker result comes back under request code 23.
                                        fragment.startActivityForResult(intent, 23);
                                    } else {
                                        activity.startActivityForResult(intent, 23);
                                    }
                                }
                            }else  if(id == R.id.llMyGallery){
                                startActivity(new Intent(HomeActivity.this, MyPhotoActivity.class));
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                    }
                }, SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(layoutMain, R.string.all_permissions_denied_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                .build());
        PermissionRequestErrorListener errorListenerPermission = new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Reports errors raised by Dexter itself, not denials by the user.
                ErrorReporter.report(TextHelper.builder("There was an storeError: ").append(error.toString()).toString());
            }
        };

        // Above Android 10 (API 29) only read access is requested; on 29 and below write access is
        // requested too.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
        {
            Dexter.withContext(HomeActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE")
                    .withListener(compositeMultiplePermissionsListener).withErrorListener(errorListenerPermission).check();
        } else
        {
            Dexter.withContext(HomeActivity.this)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(compositeMultiplePermissionsListener).withErrorListener(errorListenerPermission).check();
        }
    }

    public final View inflateExitView()
    {
        // Inflated without a parent, because the dialog supplies the container.
        View view = LayoutInflater.from(this).inflate(R.layout.content_exit_dialog, null);
        SmileRating smileRating = view.findViewById(R.id.smileRating);
        smileRating.setOnSmileySelectionListener(new ExitRatingListener(this));
        return view;
    }

    @Override
    public void onDestroy()
    {
        // The native ad is released, and a showing exit dialog is dismissed so its window does not
        // outlive the activity.
        super.onDestroy();
        AdHelper.destroyNativeAd(this.nativeAd);
        Dialog dialog = this.exitDialog;
        if (dialog != null && dialog.isShowing())
        {
            this.exitDialog.dismiss();
        }
    }


}
