/*
 * Drives the photo editor and the share screen end to end under Robolectric. Each test writes a
 * generated picture to the app's photo path, and MainActivity loads and scales it. Switching
 * effects redraws the preview, and Done writes a PNG into the save directory and starts
 * ShareActivity with that file. Setup before each test points external storage above the save
 * directory and clears the FileProvider cache and the tap guards. The static helpers await, pause
 * and touch pump the main looper and inject taps and pinches for the tests.
 */
package com.hd.cartoonphotoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.hd.cartoonphotoeffect.ui.home.HomeActivity;
import com.hd.cartoonphotoeffect.ui.main.MainActivity;
import com.hd.cartoonphotoeffect.ui.share.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class EffectsJobTest {
    /**
     * Polls the supplier up to 200 times, idling the main looper and sleeping 50 ms between tries,
     * so about 10 s at most. It returns the last value, which is still null on timeout, so callers
     * assert on the result.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        T v = value.get();
        // The first read happens before any idle, so a value that is already present returns at
        // once. Each later pass re-reads the supplier after one idle and sleep.
        for (int i = 0; i < 200 && v == null; i++, v = value.get()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return v;
    }

    /**
     * Moves the main looper's clock 600 ms ahead and runs every post that falls due in that time.
     * Tests call it between taps so dialog shows and dismissals run and the click guards see the
     * taps as far apart.
     */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Before
    public void deviceLikeStorageAndFreshStatics() throws Exception {
        // On a device Pictures lies in external storage; Robolectric keeps them apart. Statics outlive a
        // test: FileProvider keeps the first test's roots, ClickGuard a last tap on an earlier clock.
        File pictures = new File(StoragePaths.saveDirectory).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // The second test deletes the save directory, so it is recreated before every test. mkdirs
        // just returns false when the directory already exists.
        new File(StoragePaths.saveDirectory).mkdirs();
        // FileProvider has no public way to reset its cache, so the private static map is reached
        // by reflection. getDeclaredField throws if the field is absent, which fails setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        JobSupport.forgetLastTap();
    }

    /**
     * The cast assumes the preview shows a BitmapDrawable; any other drawable throws
     * ClassCastException, and an empty view throws NullPointerException.
     */
    static Bitmap preview(MainActivity main) {
        return ((BitmapDrawable) main.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void effectSwitchChangesPreviewAndDoneSavesItsPixelsThenOpensShare() throws Exception {
        int[] colors = new int[2000 * 40];
        // Each index maps to x = i % 2000 and y = i / 2000. Red is x / 8 (0 to 249), green is y *
        // 6 (0 to 234) and blue is 90. For example, i = 2005 gives x 5 and y 1, so red 0, green 6.
        // Neighbouring pixels differ, so any effect visibly changes them.
        for (int i = 0; i < colors.length; i++) colors[i] = 0xff000000 | (i % 2000) / 8 << 16 | (i / 2000) * 6 << 8 | 90;
        try (FileOutputStream out = new FileOutputStream(MyApplication.instance.photoPath)) {
            Bitmap.createBitmap(colors, 2000, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The photo loads off the main thread, so the test polls until originalBitmap is set.
        assertNotNull(await(() -> main.originalBitmap));
        // The 2000 by 40 input is twice the 1000 limit, so both sides halve, giving 1000 by 20.
        assertEquals(1000, main.originalBitmap.getWidth()); // at most 1000 x 1000, shape kept
        assertEquals(20, main.originalBitmap.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // One adapter item per effect, 26 in all; the first item starts marked as selected.
        assertEquals(26, main.rclv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.rclv.getChildAt(0).findViewById(R.id.layoutSelect).getVisibility());
        Bitmap first = preview(main);
        // sameAs compares pixel by pixel, so the preview must equal effect 0 run on the scaled
        // original.
        assertTrue(first.sameAs(main.filterItems.get(0).effect.filter.process(main.originalBitmap)));

        // Tapping the second item selects it. Idling runs the posted preview redraw and the
        // selection marker update.
        main.rclv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap pencil = preview(main);
        assertFalse(pencil.sameAs(first));
        assertTrue(pencil.sameAs(main.filterItems.get(1).effect.filter.process(main.originalBitmap)));
        assertEquals(View.GONE, main.rclv.getChildAt(0).findViewById(R.id.layoutSelect).getVisibility());
        assertEquals(View.VISIBLE, main.rclv.getChildAt(1).findViewById(R.id.layoutSelect).getVisibility());

        // Back shows a leave dialog once its post runs. The neutral button closes it and keeps the
        // editor open.
        main.findViewById(R.id.btnBack).performClick();
        pause();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        leave.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        pause();
        // Both must be false: the dialog has closed and the activity is not finishing.
        assertFalse(leave.isShowing() || main.isFinishing());
        main.findViewById(R.id.btnDone).performClick();
        // Saving runs in the background, so the test polls for the started ShareActivity intent.
        Intent share = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File file = (File) share.getSerializableExtra("file");
        assertEquals(StoragePaths.saveDirectory, file.getParent());
        // The file name is "SketchPhoto_", exactly 14 digits, then ".png".
        assertTrue(file.getName().matches("SketchPhoto_\\d{14}\\.png"));
        byte[] png = Files.readAllBytes(file.toPath());
        // PNG at quality 100 is lossless, so the decoded file must equal the pencil preview pixel
        // for pixel, not the original.
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(pencil));
        // The toast is the saved_in string, a space, and the file's absolute path.
        assertEquals(main.getString(R.string.saved_in) + " " + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        // back -> No leaves without saving
        main.findViewById(R.id.btnBack).performClick();
        pause();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pause();
        // The negative button finishes the editor without saving, so no further activity is
        // started.
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void doneWithNoPhotoLoadedOrNowhereToWriteToastsAnErrorAndClosesTheProgressDialog() throws Exception {
        // With no photo on disk the editor loads nothing. Done must still end with the generic
        // error toast and a dismissed progress dialog.
        new File(MyApplication.instance.photoPath).delete();
        MainActivity early = Robolectric.buildActivity(MainActivity.class).setup().get();
        early.findViewById(R.id.btnDone).performClick();
        // JobSupport.await asserts, so the test fails if exactly one toast never appears.
        JobSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(early.progressDialog.isShowing());

        try (FileOutputStream out = new FileOutputStream(MyApplication.instance.photoPath)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for loading to finish before breaking the save directory, so the failure comes
        // from writing, not loading.
        assertNotNull(await(() -> main.imageSaver));
        // File.delete refuses a non-empty directory, so the files are removed first.
        for (File f : new File(StoragePaths.saveDirectory).listFiles()) f.delete();
        new File(StoragePaths.saveDirectory).delete();
        // The first Done tap is still recent on the tap guard's clock, so it is reset to let this
        // tap through.
        JobSupport.forgetLastTap();
        main.findViewById(R.id.btnDone).performClick();
        // The count includes the earlier toast, so 2 means one new error toast.
        JobSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(main.progressDialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        new File(StoragePaths.saveDirectory).mkdirs(); // the folder outlives this test
    }

    /**
     * Builds one MotionEvent with a pointer for each x value, ids counting up from 0, all at y
     * 100, and dispatches it to the view.
     */
    static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Meta state, button state, device id, edge flags
        // and flags are 0, both precisions are 1, and the source is the touchscreen.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void shareScreenSendsToInstalledAppsTogglesThePathAndNeedsAFile() throws Exception {
        // Without a "file" extra, ShareActivity finishes at once.
        assertTrue(Robolectric.buildActivity(ShareActivity.class).setup().get().isFinishing());

        File file = new File(StoragePaths.saveDirectory, "SketchPhoto_20240102030405.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(MyApplication.instance, ShareActivity.class).putExtra("file", file);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        // The image loads asynchronously, so the test polls until the view has a drawable.
        assertNotNull(await(() -> share.imageView.getDrawable()));
        assertEquals(share.getString(R.string.string_path, file.getAbsolutePath()), share.tvPath.getText().toString());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering the package makes that share target count as installed. The tap must then
        // send ACTION_SEND restricted to that package with a stream extra.
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        share.findViewById(R.id.llShareWhatsapp).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        pause();
        // This target's package is not installed, so nothing starts and a toast asks the user to
        // install the app.
        share.findViewById(R.id.llShareFacebook).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Please install Facebook first", ShadowToast.getTextOfLatestToast());
        pause();
        // The generic share entry opens a system chooser.
        share.findViewById(R.id.llShareMoreapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());

        // a tap toggles the path; a pinch zooms (at most 8x) and the lift that ends it does not toggle
        touch(share.zoomLayout, MotionEvent.ACTION_DOWN, 100);
        // A down and an up at the same point form a tap, which hides the path.
        touch(share.zoomLayout, MotionEvent.ACTION_UP, 100);
        assertEquals(View.GONE, share.tvPath.getVisibility());
        touch(share.zoomLayout, MotionEvent.ACTION_DOWN, 100);
        // The pointer index 1 goes into the action's index bits, so this adds a second pointer at
        // x 300, 200 px from the first.
        touch(share.zoomLayout, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300);
        touch(share.zoomLayout, MotionEvent.ACTION_MOVE, 0, 400);
        // The spread grows from 200 to 4000, twenty times the start, so the zoom should stop at
        // its cap of 8.
        touch(share.zoomLayout, MotionEvent.ACTION_MOVE, 0, 4000);
        touch(share.zoomLayout, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 4000);
        // Lifting both pointers after the pinch must leave the path hidden.
        touch(share.zoomLayout, MotionEvent.ACTION_UP, 0);
        assertEquals(8f, share.zoomLayout.lastScale, 0);
        assertEquals(View.GONE, share.tvPath.getVisibility());
        touch(share.zoomLayout, MotionEvent.ACTION_DOWN, 100);
        touch(share.zoomLayout, MotionEvent.ACTION_UP, 100);
        // A plain tap after the pinch toggles the path back to visible.
        assertEquals(View.VISIBLE, share.tvPath.getVisibility());

        pause();
        share.findViewById(R.id.ivHomeShare).performClick();
        // The home icon starts HomeActivity; the back icon finishes the share screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        pause();
        share.findViewById(R.id.ivBackShare).performClick();
        assertTrue(share.isFinishing());
        pause(); // lets the click debouncer re-enable clicks for the tests that follow
    }
}
