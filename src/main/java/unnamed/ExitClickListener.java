/*
 * Closes the home screen when the exit dialog's Exit button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.hd.cartoonphotoeffect.ui.home.HomeActivity;

/**
 * The exit dialog's Exit button: closes the home screen.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish is the only action; the dialog and the button index are not read.
        activity.finish();
    }
}
