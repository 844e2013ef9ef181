package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.hd.cartoonphotoeffect.ui.home.HomeActivity;
import com.hsalf.smilerating.SmileRating;

/**
 * A face picked in the exit dialog records that the user rated; 4 or 5 of 5 (faces 3 and 4) also
 * opens the app's store page.
 */
public final class ExitRatingListener implements SmileRating.OnSmileySelectionListener {
    public final HomeActivity activity;

    public ExitRatingListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmileySelected(int smiley, boolean reselected) {
        activity.billing.setRated(true);
        activity.exitDialog.dismiss();
        if (smiley >= SmileRating.GOOD) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
