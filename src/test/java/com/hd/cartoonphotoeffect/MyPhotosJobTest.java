/*
 * Drives the saved-photos gallery. Tests write PNGs with chosen modification times into the save
 * directory and open MyPhotoActivity. They then open, share, rename and delete entries through
 * each row's spinner menu. Each test checks the list order, the files on disk, the toasts and the
 * empty-state view. The directory is emptied before and after every test, and controller keeps the
 * activity so cleanup can destroy it.
 */
package com.hd.cartoonphotoeffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoActivity;
import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoAdapter;
import com.hd.cartoonphotoeffect.ui.share.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosJobTest {
    private final File dir = new File(StoragePaths.saveDirectory);
    private ActivityController<MyPhotoActivity> controller;
    private MyPhotoActivity activity;

    @Before
    @After
    public void cleanUp() {
        // JUnit builds a new instance for each test, so controller is null before a test and only
        // the after-run destroys an activity.
        if (controller != null) controller.destroy(); // unregisters from the shared EventBus
        // Only files directly inside the save directory are removed; the directory itself stays.
        for (File f : dir.listFiles()) f.delete();
    }

    /**
     * Writes an 8 by 8 PNG and stamps its modification time, which decides the list order.
     */
    private File photo(String name, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * With 0 rows, waits for the empty-state view; otherwise waits until the adapter holds exactly
     * that many items. JobSupport.await fails the test on timeout.
     */
    private void open(int rows) throws InterruptedException {
        controller = Robolectric.buildActivity(MyPhotoActivity.class).setup();
        activity = controller.get();
        JobSupport.await(() -> rows == 0 ? activity.llNoData.getVisibility() == View.VISIBLE : activity.adapter.getItemCount() == rows);
    }

    private MyPhotoAdapter.ViewHolder row(int position) throws InterruptedException {
        // A view holder exists only after the RecyclerView has laid out and bound that position,
        // so the test polls for it.
        JobSupport.await(() -> activity.rvMyGallery.findViewHolderForAdapterPosition(position) != null);
        return (MyPhotoAdapter.ViewHolder) activity.rvMyGallery.findViewHolderForAdapterPosition(position);
    }

    private String[] names() {
        // File names in the adapter's current order.
        return activity.adapter.items.stream().map(File::getName).toArray(String[]::new);
    }

    @Test
    public void listsPngsNewestFirstOpensAndSharesThemOrShowsEmptyState() throws Exception {
        open(0);

        File older = photo("older.png", 1_600_000_000_000L);
        File newer = photo("newer.png", 1_700_000_000_000L);
        // The text file is not a PNG and must be left out, so 2 rows are expected.
        new File(dir, "note.txt").createNewFile();
        // The first activity listed an empty folder, so it is destroyed and a fresh one reads the
        // new files.
        controller.destroy();
        open(2);
        // The later modification time comes first.
        assertArrayEquals(new String[]{"newer.png", "older.png"}, names());
        assertEquals(View.GONE, activity.llNoData.getVisibility());
        MyPhotoAdapter.ViewHolder top = row(0);
        assertEquals("newer.png", top.tvName.getText().toString());
        // The date follows the pattern in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newer.lastModified()), top.tvDate.getText().toString());
        // The thumbnail loads asynchronously.
        JobSupport.await(() -> top.ivPhoto.getDrawable() != null);

        // the click guard's clock is shared with earlier tests: let it pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        top.itemView.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Tapping a row starts ShareActivity with that File as the "file" extra.
        assertEquals(newer, share.getSerializableExtra("file"));

        // on a device Pictures lies under external storage, which file_paths.xml shares; here it is set so
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
        // Menu entry 0 on row 1, the older photo, shares it through a chooser whose stream ends in
        // "/older.png".
        row(1).spMenu.setSelection(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/older.png"));
    }

    @Test
    public void renameSucceedsRefusesEmptyNameAndFailsOnTakenName() throws Exception {
        photo("a.png", 1_600_000_000_000L);
        photo("b.png", 1_700_000_000_000L);
        open(2);

        // Menu entry 1 opens the rename dialog, filled with the name without ".png".
        row(1).spMenu.setSelection(1);
        AlertDialog dialog = activity.renameDialog;
        EditText name = dialog.findViewById(R.id.edtName);
        Button rename = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("a", name.getText().toString());

        // An empty name disables the rename button and sets an error, while the dialog stays open.
        name.setText("");
        assertFalse(rename.isEnabled());
        assertNotNull(name.getError());
        assertTrue(dialog.isShowing());

        // "b" clashes with b.png, so renaming fails with a toast and a.png stays.
        name.setText("b");
        assertTrue(rename.isEnabled());
        rename.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.rename_file_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "a.png").exists());

        row(1).spMenu.setSelection(1);
        dialog = activity.renameDialog;
        // Cancel only closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        row(1).spMenu.setSelection(1);
        ((EditText) activity.renameDialog.findViewById(R.id.edtName)).setText("holiday");
        activity.renameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.rename_file_succes), ShadowToast.getTextOfLatestToast());
        // The list refreshes asynchronously. The renamed file is expected in the second place,
        // where a.png was.
        JobSupport.await(() -> names()[1].equals("holiday.png"));
        assertFalse(new File(dir, "a.png").exists());
    }

    @Test
    public void deletingEveryPhotoLeavesTheEmptyState() throws Exception {
        File a = photo("a.png", 1_600_000_000_000L);
        File b = photo("b.png", 1_700_000_000_000L);
        open(2);

        // Menu entry 2 deletes. Row 0 is the newer b.png, so only a.png remains and the empty
        // state stays hidden.
        row(0).spMenu.setSelection(2);
        assertArrayEquals(new String[]{"a.png"}, names());
        assertFalse(b.exists());
        assertEquals(activity.getString(R.string.delete_file_succes), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.llNoData.getVisibility());

        // Deleting the last photo empties the adapter and shows the empty state.
        row(0).spMenu.setSelection(2);
        assertEquals(0, activity.adapter.getItemCount());
        assertFalse(a.exists());
        assertEquals(View.VISIBLE, activity.llNoData.getVisibility());
    }
}
