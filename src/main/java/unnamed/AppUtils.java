package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing saved images through the app's FileProvider, and telling the media store about changes.
 */
public final class AppUtils {
    public static final String FILE_PROVIDER = "com.hd.cartoonphotoeffect.fileprovider";

    private AppUtils() {
    }

    /**
     * Sends the image to the app with package name pkg; false when that app is not installed.
     */
    public static boolean shareToApp(Activity activity, String pkg, File file) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = shareIntent(activity, file);
        intent.setPackage(pkg);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Lets the user pick the app that gets the image.
     */
    public static void shareFile(Activity activity, File file) {
        activity.startActivity(Intent.createChooser(shareIntent(activity, file), null));
    }

    /**
     * Rescans the save folder after a file in it was renamed or deleted.
     */
    public static void onFileChanged(Activity activity) {
        MediaScannerConnection.scanFile(activity, new String[]{StoragePaths.saveDirectory}, null, null);
    }

    private static Intent shareIntent(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, FILE_PROVIDER, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
