/*
 * Closes the effects screen when the leave dialog's No button is pressed, without saving the
 * result.
 */
package unnamed;

import android.content.DialogInterface;

import com.hd.cartoonphotoeffect.ui.main.MainActivity;

/**
 * The leave dialog's No button: leaves without saving.
 */
public final class DiscardClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DiscardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish is the only action, and nothing is saved before it.
        activity.finish();
    }
}
