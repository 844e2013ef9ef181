package unnamed;

import android.content.DialogInterface;

import com.hd.cartoonphotoeffect.ui.main.MainActivity;

/**
 * The leave dialog's Cancel button: stays on the effects screen.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
