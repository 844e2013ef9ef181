package com.hd.cartoonphotoeffect.ui.customview.imagecropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop window over it. The window is the largest centred
 * one of the overlay's ratio (the whole image when the ratio is free) and is dragged by touch
 * within the image. getCroppedImageAsync crops on a background thread and reports on the main one.
 */
public class CropImageView extends View {

    public enum CropShape { RECTANGLE, OVAL }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Callback for loading an image from a Uri; this view takes bitmaps only, so it never fires. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** What a crop gives its listener. */
    public static class CropResult {
        private final Bitmap bitmap;

        public CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public final CropOverlayView cropOverlayView = new CropOverlayView(this);
    public Bitmap bitmap;
    public CropShape cropShape = CropShape.RECTANGLE;
    /** The crop window in image pixels. */
    public final RectF window = new RectF();
    public OnCropImageCompleteListener onCropImageCompleteListener;
    public OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropOverlayView.fixedAspectRatio = fixed;
        resetWindow();
    }

    public void setCropShape(CropShape shape) {
        cropShape = shape;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    /** Centres the largest window of the overlay's ratio in the image, or the whole image when free. */
    public void resetWindow() {
        if (bitmap == null)
            return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (cropOverlayView.fixedAspectRatio) {
            float ratio = (float) cropOverlayView.aspectRatioX / cropOverlayView.aspectRatioY;
            if (w / h > ratio)
                w = h * ratio;
            else
                h = w / ratio;
        }
        window.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    /** Image-to-view scale that fits the whole image into the view. */
    public float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        float s = scale();
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setStrokeWidth(3 / s);
        if (cropShape == CropShape.OVAL)
            canvas.drawOval(window, paint);
        else
            canvas.drawRect(window, paint);
        canvas.restore();
    }

    /** Drags the window with the finger, kept inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float s = scale();
            float dx = Math.max(-window.left, Math.min((event.getX() - lastX) / s, bitmap.getWidth() - window.right));
            float dy = Math.max(-window.top, Math.min((event.getY() - lastY) / s, bitmap.getHeight() - window.bottom));
            window.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * Crops the window out of the image on a background thread; with OVAL the outside of the
     * ellipse is transparent. The listener set when the result arrives gets it on the main thread.
     * With no image it throws on the caller's thread and starts none.
     */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final Rect r = new Rect();
        window.round(r);
        final CropShape shape = cropShape;
        if (source == null || r.isEmpty())
            throw new IllegalStateException("No image to crop");
        new Thread(() -> {
            Bitmap out = Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
            if (shape == CropShape.OVAL) {
                Bitmap oval = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(oval);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawOval(0, 0, r.width(), r.height(), p);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(out, 0, 0, p);
                out = oval;
            }
            final CropResult result = new CropResult(out);
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null)
                    onCropImageCompleteListener.onCropImageComplete(this, result);
            });
        }).start();
    }
}
