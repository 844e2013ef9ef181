/*
 * Dismisses the activity's renameDialog when the button is clicked, through that field rather than
 * the dialog passed to onClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoActivity;

/**
 * The rename dialog's No button: closes the dialog.
 */
public final class RenameCancelListener implements DialogInterface.OnClickListener {
    public final MyPhotoActivity activity;

    public RenameCancelListener(MyPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.renameDialog.dismiss();
    }
}
