/*
 * Shows a saved image file that arrives in the launching intent, shows its absolute path, and
 * handles taps on the back, home and share buttons. initView reads the file, loads it with Glide
 * and attaches the zoom listener. A native ad is loaded into its container only when the user is
 * not premium, the network is up and the config enables it; onDestroy releases it. onViewClicked
 * receives every tap through the view binding and either goes back, opens the home screen or hands
 * the file to a share helper.
 */
package com.hd.cartoonphotoeffect.ui.share;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.customview.scaleimageview.ZoomLayout;
import com.hd.cartoonphotoeffect.ui.home.HomeActivity;

import java.io.File;

import unnamed.AdUtils;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.ClickGuard;
import unnamed.NativeAdHandle;
import unnamed.OnZoomListener;
import unnamed.PremiumManager;
import unnamed.StyledToast;

public class ShareActivity extends BaseActivity {


    /**
     * Set only from the intent extra "file", and every share action passes it on, so it is
     * non-null once initView has returned normally.
     */
    public File file;
    /**
     * Stays null unless initView took the ad branch; onDestroy passes it to
     * AdUtils.destroyNativeAd in either case.
     */
    public NativeAdHandle nativeAd;
    public PremiumManager premiumManager;

    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.tvPath)
    public TextView  tvPath;
    @BindView(R.id.layoutZoom)
    public ZoomLayout zoomLayout;
    public boolean init = false;
    public boolean scaled = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        premiumManager = ((AppComponent) MyApplication.instance.appComponent).premiumManagerProvider.get();
        // Read with getSerializableExtra, so the caller must have put a File under the key "file".
        file = (File) getIntent().getSerializableExtra("file");
        if (file == null) {
            // finish() does not end this method, so the return is what keeps a null file away from
            // Glide and getAbsolutePath below.
            finish();
            return;
        }

        // Glide.with(this) ties the request to this activity's lifecycle, and as(Drawable.class)
        // asks for the decoded image as a Drawable, which an ImageView target can show.
        RequestBuilder request = Glide.with(this).as(Drawable.class);
        // The model is set before into() starts the load.
        request.load(file);
        request.into(imageView);

        // string_path is a format resource that takes the absolute path as its argument.
        tvPath.setText(getString(R.string.string_path, file.getAbsolutePath()));

        // The callback lets the zoom layout mark a pinch and toggle the path label.
        zoomLayout.setListener(new ZoomCallback(this));

        // All three checks must pass; a premium user, an offline device or shareNativeEnabled set
        // to false each leave nativeAd null.
        if (!premiumManager.isPremium() && AdUtils.isNetworkAvailable() && premiumManager.getAdConfig().shareNativeEnabled) {
            ViewGroup admobLayout = findViewById(R.id.layoutNativeAds);
            nativeAd = AdUtils.loadNativeAd(this, admobLayout);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.destroyNativeAd(nativeAd);
    }

    @OnClick({
            R.id.ivBackShare, R.id.ivHomeShare, R.id.llShareFacebook, R.id.llShareInstagram, R.id.llShareWhatsapp, R.id.llShareMessenger, R.id.llShareEmail, R.id.llShareMoreapp
    })
    public void onViewClicked( final View v) {
        int i;
        i = v.getId();
        // Back is tested first, then Home, so only the six share ids reach the switch and the Home
        // code below runs only for ivHomeShare.
        if (i != R.id.ivBackShare) {
            if (i != R.id.ivHomeShare) {
                switch (i) {
                    case R.id.llShareEmail:
                        // Each app-specific branch asks AppUtils.shareToApp to target one package
                        // name; true means the share was handled, while false shows a short toast
                        // built from notify_install_app with that app's display name as its
                        // argument.
                        if (AppUtils.shareToApp(this, "com.google.android.gm", file)) {
                            return;
                        }
                        StyledToast.makeText(this, String.format(getString(R.string.notify_install_app), getString(R.string.gmail)), Toast.LENGTH_SHORT).toast.show();
                        return;
                    case R.id.llShareFacebook:
                        if (AppUtils.shareToApp(this, "com.facebook.katana", file)) {
                            return;
                        }
                        StyledToast.makeText(this, String.format(getString(R.string.notify_install_app), getString(R.string.facebook)), Toast.LENGTH_SHORT).toast.show();
                        return;
                    case R.id.llShareInstagram:
                        if (AppUtils.shareToApp(this, "com.instagram.android", file)) {
                            return;
                        }
                        StyledToast.makeText(this, String.format(getString(R.string.notify_install_app), getString(R.string.instagram)), Toast.LENGTH_SHORT).toast.show();
                        return;
                    case R.id.llShareMessenger:
                        if (AppUtils.shareToApp(this, "com.facebook.orca", file)) {
                            return;
                        }
                        StyledToast.makeText(this, String.format(getString(R.string.notify_install_app), getString(R.string.messenger)), Toast.LENGTH_SHORT).toast.show();
                        return;
                    case R.id.llShareMoreapp:
                        // This generic share has no fallback toast; what happens when no app can
                        // take the file is left to AppUtils.shareFile.
                        AppUtils.shareFile(this, file);
                        return;
                    case R.id.llShareWhatsapp:
                        if (AppUtils.shareToApp(this, "com.whatsapp", file)) {
                            return;
                        }
                        StyledToast.makeText(this, String.format(getString(R.string.notify_install_app), getString(R.string.whatsapp)), Toast.LENGTH_SHORT).toast.show();
                        return;
                    default:
                        // The bound ids never get here, since all eight are handled above.
                        return;
                }
            }


            // Home is debounced by the binding's listener and again here. When isFastClick()
            // reports true, no HomeActivity is started.
            if (ClickGuard.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP brings an existing HomeActivity in the task forward by finishing the
            // activities above it, this screen included, instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        // Reached only for ivBackShare.
        onBackPressed();
    }

    /**
     * The share screen's zoom listener: ZoomLayout reaches the screen through activity to mark a
     * pinch and to toggle the path label.
     */
    public static final class ZoomCallback implements OnZoomListener {
        /**
         * Held strongly, so the activity stays reachable for as long as the zoom layout keeps this
         * listener.
         */
        public final ShareActivity activity;

        public ZoomCallback(ShareActivity activity) {
            this.activity = activity;
        }
    }
}
