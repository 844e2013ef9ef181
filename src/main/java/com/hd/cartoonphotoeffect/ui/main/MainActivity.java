/*
 * Shows a loaded photo, lets the user pick one of a list of effects, renders the effect through an
 * image pipeline, and saves the result. initView builds the progress dialog and filter strip, then
 * loads the photo with Glide; the load callback creates the bitmap input and the file and view
 * outputs, starts the pipeline and applies the first effect. refreshFilter swaps the current
 * filter between the input and both outputs, and saveImage writes through the file output on a
 * background thread before opening the share screen. Both of these rely on fields that stay null
 * until the photo has loaded.
 */
package com.hd.cartoonphotoeffect.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.share.ShareActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import project.android.imageprocessing.FastImageProcessingView;

import unnamed.AdUtils;
import unnamed.AppComponentImpl;
import unnamed.ArtistEffect;
import unnamed.BaseActivity;
import unnamed.BasicEffect;
import unnamed.BitmapInput;
import unnamed.BitmapOutput;
import unnamed.BlackCatEffect;
import unnamed.BlackboardEffect;
import unnamed.BlackishEffect;
import unnamed.BurnEffect;
import unnamed.CancelClickListener;
import unnamed.CartoonEffect;
import unnamed.ClickGuard;
import unnamed.ColoredEffect;
import unnamed.ComicEffect;
import unnamed.CoolEffect;
import unnamed.DirtyEffect;
import unnamed.DiscardClickListener;
import unnamed.EmeraldEffect;
import unnamed.FileOutput;
import unnamed.FilterItem;
import unnamed.ImageFilter;
import unnamed.ImageInput;
import unnamed.ImagePipeline;
import unnamed.InterstitialAdManager;
import unnamed.MainFilterSelectListener;
import unnamed.MaterialEffect;
import unnamed.NativeAdHandle;
import unnamed.OldEffect;
import unnamed.Paint2Effect;
import unnamed.PaintingEffect;
import unnamed.PaperEffect;
import unnamed.PencilEffect;
import unnamed.PhotoEffect;
import unnamed.PremiumManager;
import unnamed.SaveClickListener;
import unnamed.SketchEffect;
import unnamed.StoragePaths;
import unnamed.Strokes2Effect;
import unnamed.StrokesEffect;
import unnamed.StyledToast;
import unnamed.StykeEffect;
import unnamed.TenderEffect;
import unnamed.Watermark2Effect;
import unnamed.WatermarkEffect;
import unnamed.WhiteCatEffect;

public class MainActivity extends BaseActivity {
    /**
     * Adapter positions index this list, so its order is the strip order, and index 0 is the
     * effect applied first.
     */
    public ArrayList<FilterItem> filterItems = new ArrayList<>();
    public Bitmap originalBitmap;
    public PremiumManager purchaseHelper;

    /**
     * Set in the Glide callback; until then refreshFilter's calls on it throw and are caught.
     */
    public ImageInput imageRenderer;
    public ImagePipeline imagePipeline;
    public BitmapOutput imageViewTarget;
    /**
     * Attached to every filter next to imageViewTarget; saveImage writes the saved file through
     * it, and it stays null until the photo loads.
     */
    public FileOutput imageSaver;

    /**
     * Null until the first refreshFilter; afterwards it is the filter currently linked between
     * imageRenderer and both outputs.
     */
    public ImageFilter currentFilter;

    @BindView(R.id.fastImageProcessingView)
    public FastImageProcessingView fastImageProcessingView;
    @BindView(R.id.view_image)
    public CustomImageView imageView;
    @BindView(R.id.ivImage)
    public ImageView ivImage;
    @BindView(R.id.rclv)
    public RecyclerView rclv;

    public Dialog progressDialog;

    /**
     * Stays null unless the ad conditions at the end of initView hold; onDestroy passes it to
     * destroyNativeAd either way.
     */
    public NativeAdHandle nativeAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fetched first because the ad check at the end of this method and the save flow both use
        // it.
        purchaseHelper = ((AppComponentImpl) MyApplication.instance.appComponent).premiumManagerProvider.get();

        String message = getResources().getString(R.string.processing);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // Window.requestFeature has to be called before the dialog's content is shown, so it
        // happens here at build time.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancellable, so it stays up for the whole save; on success it is closed by onStop
        // once the share screen covers this activity.
        dialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.tvMessage)).setText(message);
        progressDialog = dialog;

        // Each item pairs an effect instance with a label and preview icon; Strokes and Strokes2
        // share the same label string.
        filterItems.add(new FilterItem(new BasicEffect(MainActivity.this), getString(R.string.filter_basic), R.drawable.filter01));
        filterItems.add(new FilterItem(new PencilEffect(MainActivity.this), getString(R.string.filter_pencil), R.drawable.filter02));
        filterItems.add(new FilterItem(new PaintingEffect(MainActivity.this), getString(R.string.filter_painting), R.drawable.filter04));
        filterItems.add(new FilterItem(new OldEffect(MainActivity.this), getString(R.string.filter_old), R.drawable.filter18));
        filterItems.add(new FilterItem(new EmeraldEffect(MainActivity.this), getString(R.string.filter_emerald), R.drawable.filter23));
        filterItems.add(new FilterItem(new Paint2Effect(MainActivity.this), getString(R.string.filter_paint2), R.drawable.filter05));
        filterItems.add(new FilterItem(new StrokesEffect(MainActivity.this), getString(R.string.filter_strokes), R.drawable.filter06));
        filterItems.add(new FilterItem(new Strokes2Effect(MainActivity.this), getString(R.string.filter_strokes), R.drawable.filter07));
        filterItems.add(new FilterItem(new BlackCatEffect(MainActivity.this), getString(R.string.filter_blackcat), R.drawable.filter08));
        filterItems.add(new FilterItem(new ComicEffect(MainActivity.this), getString(R.string.filter_comic), R.drawable.filter09));
        filterItems.add(new FilterItem(new PaperEffect(MainActivity.this), getString(R.string.filter_paper), R.drawable.filter10));
        filterItems.add(new FilterItem(new ColoredEffect(MainActivity.this), getString(R.string.filter_colored), R.drawable.filter11));
        filterItems.add(new FilterItem(new CartoonEffect(MainActivity.this), getString(R.string.filter_cartoon), R.drawable.filter12));
        filterItems.add(new FilterItem(new WhiteCatEffect(MainActivity.this), getString(R.string.filter_whitecat), R.drawable.filter13));
        filterItems.add(new FilterItem(new ArtistEffect(MainActivity.this), getString(R.string.filter_artist), R.drawable.filter14));
        filterItems.add(new FilterItem(new DirtyEffect(MainActivity.this), getString(R.string.filter_dirty), R.drawable.filter15));
        filterItems.add(new FilterItem(new WatermarkEffect(MainActivity.this), getString(R.string.filter_watermark), R.drawable.filter16));
        filterItems.add(new FilterItem(new Watermark2Effect(), getString(R.string.filter_watermark2), R.drawable.filter17));
        filterItems.add(new FilterItem(new BurnEffect(MainActivity.this), getString(R.string.filter_burn), R.drawable.filter19));
        filterItems.add(new FilterItem(new SketchEffect(MainActivity.this), getString(R.string.filter_sketcth), R.drawable.filter20));
        filterItems.add(new FilterItem(new TenderEffect(MainActivity.this), getString(R.string.filter_tender), R.drawable.filter21));
        filterItems.add(new FilterItem(new StykeEffect(MainActivity.this), getString(R.string.filter_styke), R.drawable.filter03));
        filterItems.add(new FilterItem(new CoolEffect(MainActivity.this), getString(R.string.filter_cool), R.drawable.filter22));
        filterItems.add(new FilterItem(new BlackishEffect(MainActivity.this), getString(R.string.filter_blackish), R.drawable.filter24));
        filterItems.add(new FilterItem(new MaterialEffect(), getString(R.string.filter_matrial), R.drawable.filter25));
        filterItems.add(new FilterItem(new BlackboardEffect(MainActivity.this), getString(R.string.filter_blackboard), R.drawable.filter26));

        // A horizontal strip, not reversed, so index 0 is the leftmost item.
        rclv.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));

        FilterChildAdapter adapter = new FilterChildAdapter(this, filterItems, new MainFilterSelectListener(this));
        rclv.setAdapter(adapter);

        this.imagePipeline = new ImagePipeline();
        fastImageProcessingView.setPipeline(this.imagePipeline);

        // The GL view stays invisible; filtered frames reach the user through imageViewTarget,
        // which feeds imageView.
        fastImageProcessingView.setAlpha(0f);

        // Both memory and disk caching are off, so each load decodes the current file at photoPath
        // again.
        RequestBuilder request = Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        request.load(MyApplication.instance.photoPath);
        // override with centerInside fits the bitmap inside 1000x1000 while keeping its aspect
        // ratio, e.g. a 3000x2000 photo arrives as 1000x667.
        request.apply(new RequestOptions().override(1000, 1000).centerInside()).into(new CustomTarget() {


            @Override
            public void onResourceReady(Object resource, Transition transition) {
                originalBitmap = (Bitmap) resource;

                // The unfiltered bitmap is shown at once, until the first filtered frame replaces
                // it through CustomImageView.assign.
                imageView.setImageBitmap(originalBitmap);
                imageView.setAdjustViewBounds(true);
                MainActivity.this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                BitmapInput bitmapInput = new BitmapInput(fastImageProcessingView, originalBitmap);
                imageRenderer = bitmapInput;

                int finalHeight = bitmapInput.imageHeight;
                int finalWidth = bitmapInput.imageWidth;

                // The GL view is sized to the input's reported pixel dimensions, so for the
                // 1000x667 example it becomes 1000 by 667.
                ViewGroup.LayoutParams layoutParams = fastImageProcessingView.getLayoutParams();
                layoutParams.height = finalHeight;
                layoutParams.width = finalWidth;

                // This path goes to FileOutput's constructor, but saveImage writes to its own
                // timestamped path through writeToFile.
                String location = StoragePaths.saveDirectory + "/" + System.currentTimeMillis() + ".png";

                imageSaver = new FileOutput(MainActivity.this, false, location, false);

                fastImageProcessingView.setLayoutParams(layoutParams);
                imageViewTarget = new BitmapOutput(imageView);
                // Locked on the pipeline, the same monitor refreshFilter holds while it pauses
                // rendering.
                synchronized (imagePipeline) {
                    imagePipeline.rootRenderers.add(imageRenderer);
                }

                // Rendering starts, then item 0 becomes the selected effect, matching the
                // adapter's initial selectedPosition of 0.
                imagePipeline.startRendering();
                selectedFilter = filterItems.get(0).effect;
                refreshFilter();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

        // A native ad loads only for non-premium users when ads are allowed and the remote ad
        // config enables native ads.
        if (!purchaseHelper.isPremium() && AdUtils.canShowAds() && purchaseHelper.getAdConfig().showNativeAd) {
            nativeAd = AdUtils.loadNativeAd(this, (ViewGroup) findViewById(R.id.layoutNativeAds));
        }
    }




    public MainActivity() {
    }

    public PhotoEffect selectedFilter;

    /**
     * Rewires the chain in a fixed order: pause rendering, detach the old filter from the input
     * and both outputs, queue it for the pipeline to destroy, attach the new filter to both
     * outputs and then to the input, restart and request a frame. selectedFilter must already be
     * set by the caller. Any exception, including a NullPointerException when this runs before the
     * photo has loaded, is logged and swallowed.
     */
    public final void refreshFilter() {
        try {

            // stop rendering while the filter chain is rebuilt
            ImagePipeline pipeline = imagePipeline;
            synchronized (pipeline) {
                pipeline.rendering = false;
            }

            if (currentFilter != null) {
                imageRenderer.removeTarget(currentFilter);
                currentFilter.removeTarget(imageSaver);
                currentFilter.removeTarget(imageViewTarget);

                // The old filter is not released here; it goes on filtersToDestroy under that
                // list's own lock for the pipeline to handle.
                synchronized (imagePipeline.filtersToDestroy) {
                    imagePipeline.filtersToDestroy.add(currentFilter);
                }
            }

            currentFilter = selectedFilter.filter;
            // Outputs are attached before the filter is linked to the input, so the first frame it
            // renders reaches both the saver and the view.
            currentFilter.addTarget(imageSaver);
            currentFilter.addTarget(imageViewTarget);

            imageRenderer.addTarget(currentFilter);
            imagePipeline.startRendering();

            // Asks the GL view to draw a new frame, so the new effect appears without waiting for
            // other input.
            fastImageProcessingView.requestRender();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Hiding the keyboard needs a window token. When nothing has focus, a zero-size EditText
        // tagged "keyboardTagView" is added to the decor view once, reused on later presses, and
        // focused to supply that token.
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
            View tagView = view.findViewWithTag("keyboardTagView");
            if (tagView == null) {
                EditText temp = new EditText(this);
                temp.setTag("keyboardTagView");
                ((ViewGroup) view).addView(temp, 0, 0);
                view = temp;
            } else {
                view = tagView;
            }
            view.requestFocus();
        }

        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Back never finishes directly; the dialog's Save, No and Cancel buttons are handled by
        // their listener classes, which receive this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.confirm_leaving);
        builder.setMessage(R.string.message_dialog_confirm);
        builder.setPositiveButton(R.string.save, new SaveClickListener(this));
        builder.setNegativeButton(R.string.no, new DiscardClickListener(this));
        builder.setNeutralButton(R.string.cancel, new CancelClickListener(this));
        builder.create().show();
    }

    /**
     * Static entry point so listener classes holding only the activity can start a save.
     */
    public static void triggerSave(MainActivity activity) {
        activity.saveImage();
    }

    public final void saveImage() {

        // The dialog is shown only when the activity is not finishing and the dialog is not
        // already visible, so repeated saves do not stack it.
        if (!isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        // File writing and media scanning run on this new thread; every UI change is posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            public void run() {

                // Quoted parts are literal text. HH is the 24-hour hour, so names only repeat
                // within the same second.
                String outputFormat = "'SketchPhoto_'yyyyMMddHHmmss'.png'";
                final SimpleDateFormat spf = new SimpleDateFormat(outputFormat);
                final String newPhotoName = spf.format(new Date());
                // Goes to the shared save directory under the timestamped name, not to the
                // location given to FileOutput in initView.
                final File file = new File(StoragePaths.saveDirectory + "/" + newPhotoName);

                // imageSaver is null until the photo has loaded. In that case only the error toast
                // appears, and the progress dialog is dismissed.
                if (imageSaver != null) {
                    String path = file.getAbsolutePath();
                    File saved = new File(path);

                    // When a file with this name already exists, for example after two saves in
                    // the same second, it is only rescanned, not rewritten, and the flow continues
                    // as a success.
                    if (saved.exists()) {
                        MediaScannerConnection.scanFile(imageSaver.context, new String[]{path}, null, null);
                    } else {
                        try {
                            // On IOException the trace is printed, and the error toast below
                            // replaces the toast and share steps.
                            imageSaver.writeToFile(path);
                            // Registers the new file with the media store so gallery apps can list
                            // it.
                            MediaScannerConnection.scanFile(imageSaver.context, new String[]{path}, null, null);
                        } catch (IOException exception) {
                            exception.printStackTrace();
                            saved = null;
                        }
                    }
                    if (saved != null) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // Also broadcasts a media-scan intent for the same path, on top of
                                // the scanFile call above.
                                MainActivity.this.refreshGallery(file.getAbsolutePath());
                                StyledToast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.saved_in) + " " + file.getAbsolutePath(), Toast.LENGTH_SHORT).toast.show();
                                // Non-premium users with interstitials enabled see the ad first,
                                // and the share screen opens from its callback; everyone else goes
                                // straight to sharing.
                                if (!purchaseHelper.isPremium() && purchaseHelper.getAdConfig().showInterstitialAd) {
                                    InterstitialAdManager.getInstance().show(MainActivity.this, () -> MainActivity.startShareActivity(MainActivity.this, file));
                                } else {
                                    MainActivity.startShareActivity(MainActivity.this, file);
                                }
                            }
                        });
                        // Returning here limits the error toast to a null imageSaver or a failed write.
                        return;
                    }
                }
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // The save is over, so the non-cancellable progress dialog goes too.
                        progressDialog.dismiss();
                        StyledToast.makeText(MainActivity.this, "An error occurred", Toast.LENGTH_SHORT).toast.show();
                    }
                });

            }
        }).start();
    }

    /**
     * Sends ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri for the given path; any exception while
     * building or sending it is only logged.
     */
    protected void refreshGallery(String location) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = null;
        try {
            contentUri = Uri.fromFile(new File(location));
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void startShareActivity(MainActivity activity, File file) {
        Intent intent = new Intent(activity, ShareActivity.class);
        // File implements Serializable, so ShareActivity reads it back under the key "file".
        intent.putExtra("file", file);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called even when nativeAd is null, because the ad may never have been loaded.
        AdUtils.destroyNativeAd(nativeAd);
        // Dismissing a dialog that is still showing keeps it from outliving its activity window.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdUtils.pauseAds(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // This is also how the dialog goes away after a successful save, once ShareActivity covers
        // this screen.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @OnClick({R.id.btnBack, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnDone: {
                // Skipped when ClickGuard reports a fast click, so rapid taps on Done do not each
                // start a background save.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                saveImage();
                break;
            }
            default:
                break;
        }
    }
}
