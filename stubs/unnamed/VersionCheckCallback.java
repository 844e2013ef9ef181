package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

/** Stand-in for the updater library's lookup callback: a newer store version shows the update dialog. */
public class VersionCheckCallback {
    public final UpdateChecker updater;

    public VersionCheckCallback(UpdateChecker updater) {
        this.updater = updater;
    }

    /** Newer than the installed versionName: the update dialog; else the no-update dialog if showUpToDate. */
    public void onSuccess(String latestVersion) {
        Context context = updater.context;
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(updater.iconResId);
        if (isNewer(latestVersion, installed)) {
            builder.setTitle(updater.updateTitle)
                    .setMessage(updater.updateMessage)
                    .setPositiveButton(updater.updateButtonText, updater.updateClickListener)
                    .setNegativeButton(updater.laterButtonText, updater.laterClickListener)
                    .setNeutralButton(updater.neutralButtonText, null)
                    .show();
        } else if (updater.showUpToDate) {
            builder.setTitle(updater.noUpdateTitle)
                    .setMessage(updater.noUpdateMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /** No answer from the store: nothing shows. */
    public void onFailed() {
        Log.w("Updater", "The store's version lookup gave no answer");
    }

    /** Compares dotted versions part by part as numbers, e.g. 1.10 is newer than 1.9 and 1.0.1 than 1.0. */
    private static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\.");
        String[] b = installed.split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int x = k < a.length ? Integer.parseInt("0" + a[k].replaceAll("\\D", "")) : 0;
            int y = k < b.length ? Integer.parseInt("0" + b[k].replaceAll("\\D", "")) : 0;
            if (x != y)
                return x > y;
        }
        return false;
    }
}
