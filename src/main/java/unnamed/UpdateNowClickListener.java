/*
 * Opens the Google Play details page for this app with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.hd.cartoonphotoeffect.ui.home.HomeActivity;

/**
 * The update dialog's Update button: opens the app's store page.
 */
public final class UpdateNowClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public UpdateNowClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name is read at click time, so the page matches the installed build's
        // package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
