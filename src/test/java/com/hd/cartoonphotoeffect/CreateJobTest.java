/*
 * Robolectric tests of the create flow from HomeActivity: picking a photo in Matisse, cropping it
 * in CropActivity and reaching MainActivity, plus the path where the storage read permission is
 * refused and the picker is then cancelled. Taps go through tap, which idles the looper first, and
 * JobSupport.await waits for work that finishes later, such as loading and saving. The @Before
 * step calls forgetLastTap so each test starts with no earlier tap on record.
 */
package com.hd.cartoonphotoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.hd.cartoonphotoeffect.ui.crop.CropActivity;
import com.hd.cartoonphotoeffect.ui.customview.imagecropper.CropImageView;
import com.hd.cartoonphotoeffect.ui.home.HomeActivity;
import com.hd.cartoonphotoeffect.ui.main.MainActivity;
import com.karumi.dexter.DexterActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class CreateJobTest {
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Before
    public void forgetLastTap() throws Exception {
        JobSupport.forgetLastTap();
    }

    /** Lets the main looper run past ClickGuard's 500 ms, then taps the view. */
    static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
        // Runs whatever the click posted, such as activity starts, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the colour of the ImageView's PorterDuff filter. The tests use it to tell the selected
     * ratio button (white) from the others (the black text colour).
     */
    static int tint(Activity activity, int id) {
        return ((PorterDuffColorFilter) ((ImageView) activity.findViewById(id)).getColorFilter()).getColor();
    }

    @Test
    public void pickedPhotoCroppedOneToOneBecomesSquareMainPhoto() throws Exception {
        // Granted up front so that tapping Create goes straight to the picker, not to Dexter's
        // permission activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 400x300 PNG in shared Pictures gives Matisse one image for its grid.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "made_up.png"))) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.llCreate);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // Home starts the picker for a result with request code 23, and that result is fed back by
        // hand below.
        assertEquals(23, shadowOf(home).getNextStartedActivityForResult().requestCode);

        MatisseActivity matisse = Robolectric.buildActivity(MatisseActivity.class, picker).setup().get();
        // The first child of the content view is taken as the grid. Clicking position 0 picks the
        // single photo and finishes Matisse with its result.
        GridView grid = (GridView) ((ViewGroup) matisse.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        assertTrue(matisse.isFinishing());
        shadowOf(home).receiveResult(picker, shadowOf(matisse).getResultCode(), shadowOf(matisse).getResultIntent());
        Intent cropIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        // The crop view's bitmap arrives later, so the test waits until it is set.
        JobSupport.await(() -> crop.cropImageView.bitmap != null);
        // Glide's override(1000, 1000) scales the 400x300 photo to 1333x1000
        assertEquals(1000, crop.cropImageView.bitmap.getHeight());
        int white = crop.getResources().getColor(R.color.colorWhite), black = crop.getResources().getColor(R.color.textview_black);
        // 16:9 fixes the aspect ratio and moves the white highlight to its button, and Custom then
        // frees the ratio again.
        tap(crop, R.id.ratio_16_9);
        assertTrue(crop.cropImageView.cropOverlayView.fixedAspectRatio);
        assertEquals(white, tint(crop, R.id.ratio_16_9));
        assertEquals(black, tint(crop, R.id.ratioCustom));
        tap(crop, R.id.ratioCustom);
        assertFalse(crop.cropImageView.cropOverlayView.fixedAspectRatio);
        // btnRec toggles the shape: the first tap gives OVAL and the second gives RECTANGLE again.
        tap(crop, R.id.btnRec);
        assertEquals(CropImageView.CropShape.OVAL, crop.cropImageView.cropShape);
        tap(crop, R.id.btnRec);
        assertEquals(CropImageView.CropShape.RECTANGLE, crop.cropImageView.cropShape);
        // 1:1 is chosen last, so the saved crop is expected to be square.
        tap(crop, R.id.ratio_1_1);
        assertEquals(white, tint(crop, R.id.ratio_1_1));
        assertEquals(black, tint(crop, R.id.ratio_16_9));

        tap(crop, R.id.btnDone);
        // Peeks rather than pops, so the intent is still queued for the class check on the next
        // line.
        JobSupport.await(() -> shadowOf(crop).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        Bitmap photo;
        // The file at photoPath must be 1000x1000, the 1:1 box that fits the 1000 px height of the
        // 1333x1000 bitmap.
        try (FileInputStream in = new FileInputStream(MyApplication.instance.photoPath)) {
            photo = BitmapFactory.decodeStream(in);
        }
        assertEquals(1000, photo.getWidth());
        assertEquals(1000, photo.getHeight());
        tap(crop, R.id.btnBack);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void deniedPermissionShowsSettingsSnackbarAndCancelledPickerOpensNothing() throws Exception {
        // With the permission denied, tapping Create goes through Dexter instead of opening the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.llCreate);
        // Dexter asks through its own transparent activity; the user refuses there
        Intent dexterIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        assertEquals(READ, shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(shadowOf(dexter).getNextStartedActivity()); // the system's permission dialog
        // -1 is PERMISSION_DENIED, so Dexter gets a refusal and finishes.
        dexter.onRequestPermissionsResult(42, new String[]{READ}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dexter.isFinishing());
        // Nothing starts for Home. Instead its window must show the denied message and the
        // settings action, one view each.
        assertNull(shadowOf(home).getNextStartedActivity());
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, home.getString(R.string.all_permissions_denied_feedback), View.FIND_VIEWS_WITH_TEXT);
        home.getWindow().getDecorView().findViewsWithText(found, home.getString(R.string.permission_rationale_settings_button_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, found.size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        tap(home, R.id.llCreate);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // After granting, the same tap opens the picker directly, and a cancelled result with no
        // data must start no crop screen.
        shadowOf(home).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
