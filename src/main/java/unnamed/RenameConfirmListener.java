/*
 * Reads the rename field's trimmed text on click and asks MyPhotoActivity to rename the file,
 * using the old name given at construction for comparison.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoActivity;

import java.io.File;

/**
 * The rename dialog's Rename button: renames the photo when the name was changed.
 */
public final class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final MyPhotoActivity activity;
    public final EditText editText;
    public final String fileName;
    public final File file;

    public RenameConfirmListener(MyPhotoActivity activity, EditText editText, String fileName, File file) {
        this.activity = activity;
        this.editText = editText;
        this.fileName = fileName;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = editText.getText().toString().trim();
        // A blank name or the unchanged name does nothing, so " cat " against "cat" trims to "cat"
        // and is skipped.
        if (!name.isEmpty() && !name.equals(fileName)) {
            MyPhotoActivity.renamePhoto(activity, file, name);
        }
    }
}
