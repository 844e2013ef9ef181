/*
 * Drives the home screen. initView fetches the premium manager, shows the remove-ads row only to
 * non-premium users, starts a Play update check and loads a native ad. Create and My Gallery taps
 * pass a fast-click guard and a storage permission check before they open the image picker or the
 * gallery. A picked image is rewritten as a PNG at the app's shared photo path, and then the crop
 * screen opens. Back opens an exit dialog, which adds a smiley rating view until the user has
 * rated. Purchase events refresh the ad views, onPause deletes the file at savedPath and pauses
 * ads, and onDestroy releases the ad and the dialog.
 */
package com.hd.cartoonphotoeffect.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.crop.CropActivity;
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

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import unnamed.AdUtils;
import unnamed.AppComponentImpl;
import unnamed.BaseActivity;
import unnamed.ClickGuard;
import unnamed.ExitClickListener;
import unnamed.ExitRatingListener;
import unnamed.MessageEvent;
import unnamed.NativeAdHandle;
import unnamed.PickerCaptureStrategy;
import unnamed.PickerImageEngine;
import unnamed.PickerMimeType;
import unnamed.PickerSpec;
import unnamed.PremiumManager;
import unnamed.UpdateChecker;
import unnamed.UpdateLaterClickListener;
import unnamed.UpdateNowClickListener;
import unnamed.UpdateSource;
import unnamed.VersionCheckCallback;
import unnamed.VersionCheckTask;

public class HomeActivity extends BaseActivity
{
    /**
     * ButterKnife fills these views from the layout; they are null until binding has run.
     */
    @BindView(R.id.ivRemoveAds)
    public  ImageView       ivRemoveAds;
    @BindView(R.id.layoutBottom)
    public  LinearLayout    layoutBottom;
    @BindView(R.id.layoutMain)
    public  View            layoutMain;
    @BindView(R.id.layoutNativeAds)
    public  LinearLayout    layoutNativeAds;
    @BindView(R.id.llRemoveAds)
    public  LinearLayout    llRemoveAds;
    /**
     * Set in initView. onBackPressed, onMessageEvent and loadNativeAd all dereference it, so they
     * rely on initView having run first.
     */
    public  PremiumManager  billing;
    /**
     * Rebuilt on every back press, and only the latest dialog is dismissed in onDestroy.
     */
    public  AlertDialog     exitDialog;
    /**
     * Stays null unless loadNativeAd passes all of its checks.
     */
    public  NativeAdHandle  nativeAd;
    /**
     * Starts empty and is never assigned in this class; onPause deletes whatever file it names.
     */
    public  String          savedPath = "";

    @Override
    public void initView(Bundle savedInstanceState)
    {
        this.billing = ((AppComponentImpl)MyApplication.instance.appComponent).premiumManagerProvider.get();
        this.llRemoveAds.setVisibility(this.billing.isPremium() ? View.GONE : View.VISIBLE);

        // The checker is set up field by field: Play as the source, fixed English texts, Update
        // and Later handlers, and the launcher icon, with showUpToDate false.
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
        // updateSource and context are read at the moment the task is built, so they must be set
        // before this line. The task also gets Boolean.FALSE and a callback that wraps the
        // checker.
        updater.versionTask = new VersionCheckTask(updater.context, Boolean.FALSE, updater.updateSource, null, new VersionCheckCallback(updater));
        updater.versionTask.execute(new Void[0]);

        this.loadNativeAd();
    }

    public final void loadNativeAd()
    {
        // Three gates apply in order: the user is not premium, AdUtils allows ads, and the ad
        // config enables native ads. If any one fails, nothing is loaded and nativeAd keeps its
        // earlier value.
        if (!this.billing.isPremium())
        {
            if (AdUtils.canShowAds())
            {
                if (this.billing.getAdConfig().nativeAdEnabled)
                {
                    this.nativeAd = AdUtils.loadNativeAd(this, this.layoutNativeAds);
                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        if (!this.isFinishing())
        {
            // Unrated users see the rate-the-app message plus the smiley view; rated users get
            // only the plain exit message.
            boolean isRated = this.billing.isRated();
            String title = this.getResources().getString(R.string.title_exit_app);
            String rateMessage = this.getResources().getString(R.string.recommend_rate_app);
            String exitMessage = this.getResources().getString(R.string.message_exit_app);
            String exitText = this.getResources().getString(R.string.exit);
            String cancelText = this.getResources().getString(R.string.cancel);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            // The dialog is not cancelable, so back or an outside touch cannot close it. Only Exit
            // (handled by ExitClickListener) or Cancel closes it; Cancel's null listener just
            // dismisses.
            builder.setCancelable(false);
            ExitClickListener listener = new ExitClickListener(this);

            builder.setPositiveButton(exitText, listener);
            builder.setNegativeButton(cancelText, null);

            if (!isRated)
            {
                builder.setMessage(rateMessage);
            } else
            {
                builder.setMessage(exitMessage);
            }

            this.exitDialog = builder.create();

            if (!this.billing.isRated())
            {
                // Custom content with the smiley rating bar
                View view = this.inflateExitView();
                // setView still works after create because the dialog has not been shown yet.
                this.exitDialog.setView(view);
            }

            // Checked again right before show, because showing a dialog for a finishing activity
            // fails with a bad window token.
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
        // Only the UPDATE_PURCHASE action is handled here; any other event reaches just the base
        // class.
        if (event.action.equals("UPDATE_PURCHASE"))
        {
            this.llRemoveAds.setVisibility(this.billing.isPremium() ? View.GONE : View.VISIBLE);
            if (this.billing.isPremium())
            {
                this.layoutNativeAds.setVisibility(View.GONE);
            } else
            {
                // A native ad is reloaded only when the container is hidden, so a visible ad is
                // not requested again.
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
        // Runs on every pause, including when the picker, gallery or crop screen opens on top.
        FileUtils.delete(FileUtils.getFileByPath(this.savedPath));
        AdUtils.pauseAds(this);
    }

    @OnClick({R.id.llRemoveAds, R.id.llCreate, R.id.llMyGallery, R.id.llShareApp})
    public void onViewClick(View paramView)
    {
        // Remove-ads, Create and My Gallery drop rapid repeat taps through ClickGuard; Share has
        // no guard.
        int id = paramView.getId();
        if(id == R.id.llCreate){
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
            ActivityManager activityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            boolean isForeground = false;
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes != null && processes.size() != 0) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName.equals(Utils.getApp().getPackageName())) {
                            isForeground = true;
                            break;
                        }
                    }
                }
            }
            ContextWrapper context;
            if (isForeground) {
                // The scan stops at the first entry that is neither finishing nor destroyed.
                List<Activity> activityList = ActivityUtils.getActivityList();
                Activity topActivity = null;
                // Newest tracked activity that is still alive
                for (int index = 0; index < activityList.size(); index++) {
                    Activity activity = activityList.get(index);
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        topActivity = activity;
                        break;
                    }
                }
                if (topActivity == null) {
                    // Fall back to the resumed activity known to the ActivityThread
                    try {
                        // Uses reflection on ActivityThread to take the first record in
                        // mActivityList whose paused flag is false. Any failure, such as a missing
                        // field, is logged and leaves topActivity null.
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
                }
                // If no live activity was found, or the app is not in the foreground, the
                // application context is used.
                if (topActivity != null) {
                    context = topActivity;
                } else {
                    context = Utils.getApp();
                }
            } else {
                context = Utils.getApp();
            }
            // Builds an explicit component: PurchaseActivity under the chosen context's package
            // name.
            String packageName = context.getPackageName();
            String className = PurchaseActivity.class.getName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            // When no activity resolves, nothing is launched.
            if (Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() <= 0) {
                Log.e("ActivityUtils", "intent is unavailable");
                return;
            }
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

        }else if(id == R.id.llShareApp){
            // Shares a Play Store link ending with this app's package name, as plain text through
            // a chooser.
            String url = new StringBuilder("https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing...");
            intent.putExtra(Intent.EXTRA_TEXT, url);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Sharing..."));
        }
    }

    @Override
    public int getLayoutId()
    {
        // Besides returning the layout, this sets a light status bar each time it is called.
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_home;
    }

    /**
     * The id decides what happens once every requested permission is granted: llCreate opens the
     * picker and llMyGallery opens MyPhotoActivity. On any denial, the snackbar listener shows
     * feedback with a settings button. Request errors are only logged.
     */
    public final void checkPermissionsAndOpen(int id)
    {
        CompositeMultiplePermissionsListener compositeMultiplePermissionsListener
                = new CompositeMultiplePermissionsListener(
                new MultiplePermissionsListener()
                {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report)
                    {
                        // No denied responses means every permission was granted; any id other
                        // than the two handled does nothing.
                        if (report.getDeniedPermissionResponses().size() <= 0){
                            if(id == R.id.llCreate){
                                // The fragment reference always holds null and the activity
                                // reference holds this activity, so the activity branch below is
                                // the one that starts the picker.
                                WeakReference<Activity> activityReference = new WeakReference<>(HomeActivity.this);
                                WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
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
                                // orientation is set to -1 here and to 1 further down; the last
                                // assignment wins.
                                spec.orientation = -1;
                                spec.countable = false;
                                spec.showSingleMediaType = true;
                                spec.capture = false;
                                // A capture strategy with the app's file provider authority is
                                // set, even though capture stays false.
                                spec.captureStrategy = new PickerCaptureStrategy(true, "com.hd.cartoonphotoeffect.fileprovider");
                                // Both limits were set to 0 just above, so this check cannot throw
                                // here.
                                if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
                                    throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
                                }
                                spec.maxSelectable = 1;
                                spec.orientation = 1;
                                // Together these give single selection, larger thumbnails (0.85)
                                // and no preview.
                                spec.thumbnailScale = 0.85F;
                                spec.showPreview = false;
                                spec.imageEngine = new PickerImageEngine();
                                Activity activity = activityReference.get();
                                if (activity != null) {
                                    Intent intent = new Intent(activity, MatisseActivity.class);
                                    Fragment fragment = fragmentReference.get();
                                    if (fragment != null) {
                                        // Request code 23 is the one that onActivityResult
                                        // handles.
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

                    // Left empty, so this listener shows no rationale.
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                    }
                }, SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(layoutMain, R.string.all_permissions_denied_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                .build());
        PermissionRequestErrorListener errorListenerPermission = new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                LogUtils.e("There was an error: " + error);
            }
        };

        // Above Q, only read access is requested; on Q and below, write access is requested too.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
        {
            Dexter.withContext(HomeActivity.this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(compositeMultiplePermissionsListener).withErrorListener(errorListenerPermission).check();
        } else
        {
            Dexter.withContext(HomeActivity.this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(compositeMultiplePermissionsListener).withErrorListener(errorListenerPermission).check();
        }
    }

    /**
     * The picker's image (request 23) becomes the main photo, which the crop screen then opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK && data != null)
        {
            // The result stream is decoded and rewritten at photoPath. PNG is lossless, so the
            // quality of 100 has no effect.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 FileOutputStream out = new FileOutputStream(MyApplication.instance.photoPath))
            {
                BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e)
            {
                // A failed open or decode lands here, and the crop screen is not started.
                // decodeStream returning null makes compress throw, which also ends up here.
                LogUtils.e(e.getMessage());
                return;
            }
            // Started with no extras, after the photo has been written.
            startActivity(new Intent(this, CropActivity.class));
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
        super.onDestroy();
        // Releases the native ad handle, which is still null if no ad was loaded.
        AdUtils.destroyNativeAd(this.nativeAd);
        Dialog dialog = this.exitDialog;
        // Dismisses an exit dialog that is still showing, so its window does not outlive the
        // activity.
        if (dialog != null && dialog.isShowing())
        {
            this.exitDialog.dismiss();
        }
    }


}
