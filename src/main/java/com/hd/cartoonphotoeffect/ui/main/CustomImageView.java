/*
 * Image view that receives bitmaps through the BitmapOutput listener callback, which may arrive
 * off the main thread, and applies them on the UI thread. assign wraps the bitmap in a runnable
 * that sets the image and fit-center scaling.
 */
package com.hd.cartoonphotoeffect.ui.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.BitmapOutput;
import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView implements BitmapOutput.Listener {
    public Activity activity;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Throws ClassCastException if the view is inflated with a context that is not an
        // Activity.
        activity = (Activity) context;
    }

    @Override
    public void assign(Bitmap bitmap) {
        // runOnUiThread runs the task at once when already on the UI thread, otherwise posts it.
        activity.runOnUiThread(new BitmapSetTask(bitmap));
    }

    public class BitmapSetTask implements Runnable {
        public final Bitmap bitmap;

        public BitmapSetTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            setImageBitmap(this.bitmap);
            setAdjustViewBounds(true);
            setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
