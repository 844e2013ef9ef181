/*
 * Lets the user crop the shared photo file and hands the result to the main screen. initView loads
 * the file at MyApplication.instance.photoPath into the crop view and, for non-premium users, may
 * load a native ad. Taps routed through onViewClicked set a fixed or free aspect ratio, toggle
 * between oval and rectangle shapes, or start an asynchronous crop. onCropImageComplete writes the
 * cropped bitmap back over the same file and then opens MainActivity, so both screens work through
 * that one path. onDestroy detaches the crop listeners and releases the ad.
 */
package com.hd.cartoonphotoeffect.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.customview.imagecropper.CropImageView;
import com.hd.cartoonphotoeffect.ui.main.MainActivity;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.FileOutputStream;

import unnamed.AdUtils;
import unnamed.AppComponentImpl;
import unnamed.BaseActivity;
import unnamed.ClickGuard;
import unnamed.NativeAdHandle;
import unnamed.PremiumManager;

public class CropActivity extends BaseActivity implements CropImageView.OnCropImageCompleteListener {

    @BindView(R.id.btnRec)
    public ImageView btnRec;

    @BindView(R.id.cropImageView)
    public CropImageView cropImageView;

    @BindView(R.id.viewSquare)
    public View viewSquare;
    /**
     * highlightRatio walks this array, so it must hold every ratio button in the layout; an id
     * with no view in the layout makes findViewById return null, and the setColorFilter call then
     * throws.
     */
    public Integer[] ratioIds = {R.id.ratioCustom, R.id.ratio_1_1, R.id.ratio_2_3,
            R.id.ratio_3_2, R.id.ratio_3_4, R.id.ratio_3_5, R.id.ratio_4_3,
            R.id.ratio_4_5, R.id.ratio_5_3, R.id.ratio_5_4, R.id.ratio_9_16,
            R.id.ratio_10_16, R.id.ratio_16_9, R.id.ratio_16_10};


    @Override
    public void initView(Bundle savedInstanceState) {
        adManager = ((AppComponentImpl) MyApplication.instance.appComponent).premiumManagerProvider.get();
        cropImageView.setOnCropImageCompleteListener(this);
        // The screen starts in free-form mode with that icon highlighted; btnRec being selected
        // means the next tap on it switches to an oval crop.
        highlightRatio(R.id.ratioCustom);
        btnRec.setSelected(true);
        // Loads the cached main photo, at most 1000x1000, into the crop view
        RequestBuilder request = Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        request.load(MyApplication.instance.photoPath);
        request.apply(new RequestOptions().override(1000, 1000)).into(new CustomTarget() {
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap image = (Bitmap) resource;
                cropImageView.setImageBitmap(image);
            }
        });


        // nativeAd stays null for premium users, when AdUtils.canShowAds() is false, or when
        // native ads are off in the config; onDestroy still passes it to destroyNativeAd.
        if (!adManager.isPremium()) {
            if (AdUtils.canShowAds() && adManager.getAdConfig().nativeEnabled)
                nativeAd = AdUtils.loadNativeAd(this, findViewById(R.id.layoutNativeAds));

        }

    }

    /**
     * Locks the overlay to ratioX:ratioY, so setCropRatio(16, 9) gives a crop 16 units wide for
     * every 9 high; ratioCustom turns the lock off instead of calling this.
     */
    public final void setCropRatio(int ratioX, int ratioY) {
        cropImageView.setFixedAspectRatio(true);
        cropImageView.cropOverlayView.setAspectRatioX(ratioX);
        cropImageView.cropOverlayView.setAspectRatioY(ratioY);
        cropImageView.setFixedAspectRatio(true);
    }


    /**
     * This activity is not finished, so pressing Back in MainActivity returns here.
     */
    public void openMain() {
        startActivity(new Intent(CropActivity.this, MainActivity.class));
    }

    /**
     * The cropped image replaces the main photo, which the effects screen then opens.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // The bitmap is written as PNG, where the quality value 100 has no effect because PNG is
        // lossless. On any exception the error is logged and the method returns before openMain,
        // and the file may be left truncated.
        try (FileOutputStream out = new FileOutputStream(MyApplication.instance.photoPath)) {
            result.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return;
        }
        openMain();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop;
    }


    /**
     * Tints the matching icon white and the rest black. For example,
     * highlightRatio(R.id.ratio_4_3) whitens ratio_4_3 and darkens the other 13, while an id not
     * in ratioIds leaves all 14 black.
     */
    public void highlightRatio(int id) {
        for (int i = 0; i < ratioIds.length; i++) {
            if (id == ratioIds[i]) {
                ((ImageView) findViewById(id)).setColorFilter(getResources().getColor(R.color.colorWhite));
            } else {
                ((ImageView) findViewById(ratioIds[i])).setColorFilter(getResources().getColor(R.color.textview_black));
            }
        }
    }

    public NativeAdHandle nativeAd;
    public PremiumManager adManager;

    @Override
    public void onDestroy() {
        // Removing the listeners stops a crop started with getCroppedImageAsync from reaching
        // onCropImageComplete after the activity is gone.
        if (cropImageView != null) {
            cropImageView.setOnSetImageUriCompleteListener(null);
            cropImageView.setOnCropImageCompleteListener(null);
        }
        super.onDestroy();
        AdUtils.destroyNativeAd(nativeAd);
    }

    @OnClick({R.id.btnBack, R.id.btnDone, R.id.btnRec, R.id.ratioCustom, R.id.ratio_1_1, R.id.ratio_16_9, R.id.ratio_9_16,
            R.id.ratio_2_3, R.id.ratio_3_2, R.id.ratio_3_4, R.id.ratio_3_5,
            R.id.ratio_4_3, R.id.ratio_4_5, R.id.ratio_5_3, R.id.ratio_5_4,
            R.id.ratio_10_16, R.id.ratio_16_10})
    public void onViewClicked(View view) {
        // Each ratio case calls setCropRatio and then highlightRatio with its own id; a new ratio
        // needs a case here, an entry in ratioIds and a binding.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.btnDone:
                // When ClickGuard.isFastClick() returns true, the tap is dropped before any crop
                // starts.
                if (ClickGuard.isFastClick())
                    return;
                try {
                    // The cropped result arrives later through this listener in
                    // onCropImageComplete, not from the call below.
                    cropImageView.setOnCropImageCompleteListener(this);
                    cropImageView.getCroppedImageAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }
                break;

            case R.id.btnRec:
                // Reads the old selection before flipping it: if btnRec is selected, the shape
                // becomes OVAL and the selection is cleared; if it is unselected, the shape
                // returns to RECTANGLE.
                cropImageView.setCropShape(btnRec.isSelected() ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE);

                btnRec.setSelected(!btnRec.isSelected());
                break;

            case R.id.ratioCustom:
                // Unlocks the ratio so the overlay can be resized freely.
                cropImageView.setFixedAspectRatio(false);
                highlightRatio(R.id.ratioCustom);
                break;
            case R.id.ratio_1_1:
                setCropRatio(1, 1);
                highlightRatio(R.id.ratio_1_1);
                break;
            case R.id.ratio_16_9:
                setCropRatio(16, 9);
                highlightRatio(R.id.ratio_16_9);
                break;
            case R.id.ratio_9_16:
                setCropRatio(9, 16);
                highlightRatio(R.id.ratio_9_16);
                break;

            case R.id.ratio_2_3:
                setCropRatio(2, 3);
                highlightRatio(R.id.ratio_2_3);
                break;
            case R.id.ratio_3_2:
                setCropRatio(3, 2);
                highlightRatio(R.id.ratio_3_2);
                break;
            case R.id.ratio_3_4:
                setCropRatio(3, 4);
                highlightRatio(R.id.ratio_3_4);
                break;
            case R.id.ratio_3_5:
                setCropRatio(3, 5);
                highlightRatio(R.id.ratio_3_5);
                break;
            case R.id.ratio_4_3:
                setCropRatio(4, 3);
                highlightRatio(R.id.ratio_4_3);
                break;
            case R.id.ratio_4_5:
                setCropRatio(4, 5);
                highlightRatio(R.id.ratio_4_5);
                break;
            case R.id.ratio_5_3:
                setCropRatio(5, 3);
                highlightRatio(R.id.ratio_5_3);
                break;
            case R.id.ratio_5_4:
                setCropRatio(5, 4);
                highlightRatio(R.id.ratio_5_4);
                break;
            case R.id.ratio_10_16:
                setCropRatio(10, 16);
                highlightRatio(R.id.ratio_10_16);
                break;
            case R.id.ratio_16_10:
                setCropRatio(16, 10);
                highlightRatio(R.id.ratio_16_10);
                break;


        }
    }


}
