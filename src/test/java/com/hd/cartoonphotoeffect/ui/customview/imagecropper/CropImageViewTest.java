/*
 * Tests CropImageView's asynchronous crop on a 400x300 image in a view laid out at that same size.
 * assertCrop checks a result's size and its first and last pixels against the source, and because
 * every source colour is unique this fixes where the crop was taken. crop() starts a crop and
 * pumps the main looper until the listener hands over the bitmap.
 */
package com.hd.cartoonphotoeffect.ui.customview.imagecropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    private Bitmap source;
    private CropImageView view;

    @Before
    public void setUp() {
        // Every pixel of the 400x300 image has its own colour, so a crop shows where it was taken.
        source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 300; y++)
                source.setPixel(x, y, Color.rgb(x % 256, y % 256, x / 256 * 64 + y / 256));
        view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 400, 300);
        view.setImageBitmap(source);
    }

    private Bitmap crop() throws InterruptedException {
        Bitmap[] out = new Bitmap[1];
        view.setOnCropImageCompleteListener((v, result) -> out[0] = result.getBitmap());
        view.getCroppedImageAsync();
        // At most 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // that work posted to it runs.
        for (int i = 0; i < 500 && out[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(out[0]);
        return out[0];
    }

    private void assertCrop(Bitmap out, int w, int h, int left, int top) {
        assertEquals(w, out.getWidth());
        assertEquals(h, out.getHeight());
        assertEquals(source.getPixel(left, top), out.getPixel(0, 0));
        assertEquals(source.getPixel(left + w - 1, top + h - 1), out.getPixel(w - 1, h - 1));
    }

    @Test
    public void cropsCentredWindowOfRatioAndDragsItWithinImage() throws Exception {
        assertCrop(crop(), 400, 300, 0, 0);

        view.setFixedAspectRatio(true);
        view.cropOverlayView.setAspectRatioX(1);
        view.cropOverlayView.setAspectRatioY(1);
        // The 1:1 window fills the 300-pixel height and is centred: (400 - 300) / 2 = 50.
        assertCrop(crop(), 300, 300, 50, 0);

        // A drag far to the right stops at the image's edge.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The 290-pixel drag is cut short where the window's left edge reaches 400 - 300 = 100.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 390, 120, 0));
        assertCrop(crop(), 300, 300, 100, 0);

        view.cropOverlayView.setAspectRatioX(16);
        view.cropOverlayView.setAspectRatioY(9);
        // Full width at 16:9 gives 400 * 9 / 16 = 225 rows, centred at (300 - 225) / 2 = 37.5; the
        // expected top is 38.
        assertCrop(crop(), 400, 225, 0, 38);

        view.setFixedAspectRatio(false);
        assertCrop(crop(), 400, 300, 0, 0);
    }

    @Test
    public void ovalLeavesCornersTransparentAndKeepsCentre() throws Exception {
        view.setCropShape(CropImageView.CropShape.OVAL);
        Bitmap out = crop();
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(0, Color.alpha(out.getPixel(399, 299)));
        assertEquals(source.getPixel(200, 150), out.getPixel(200, 150));
    }

    @Test
    public void withNoImageRefusesOnCallersThreadAndReportsNothing() throws Exception {
        CropImageView empty = new CropImageView(RuntimeEnvironment.getApplication(), null);
        empty.layout(0, 0, 400, 300);
        boolean[] reported = new boolean[1];
        empty.setOnCropImageCompleteListener((v, result) -> reported[0] = true);
        // The refusal must be thrown on the caller's thread; the sleep and looper idle after it
        // give any background result time to reach the listener before the check.
        assertThrows(IllegalStateException.class, empty::getCroppedImageAsync);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reported[0]);
    }
}
