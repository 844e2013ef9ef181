/*
 * Checks the rename field after every edit. A blank or whitespace-only name sets an error on the
 * field and disables the dialog's positive button, and any other name clears the error and enables
 * the button.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoActivity;

/**
 * Refuses an empty name at the rename field: it shows an error and disables the Rename button.
 */
public final class RenameTextWatcher implements TextWatcher {
    public final MyPhotoActivity activity;
    public final EditText editText;

    public RenameTextWatcher(MyPhotoActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s.toString().trim().isEmpty();
        editText.setError(empty ? "Please enter a name" : null);
        // The button is looked up on the activity's renameDialog at each change, so that field
        // must be set before the first edit.
        activity.renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!empty);
    }
}
