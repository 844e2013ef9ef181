/*
 * Calls MainActivity.triggerSave with the activity given at construction whenever the leave
 * dialog's save button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.hd.cartoonphotoeffect.ui.main.MainActivity;

/**
 * The leave dialog's Save button: saves the filtered photo.
 */
public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.triggerSave(activity);
    }
}
