/*
 * Closes the dialog it was clicked in, using the DialogInterface argument rather than anything on
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.hd.cartoonphotoeffect.ui.home.HomeActivity;

/**
 * The update dialog's Later button: closes the dialog.
 */
public final class UpdateLaterClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public UpdateLaterClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
