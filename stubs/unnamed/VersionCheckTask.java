package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.hd.cartoonphotoeffect.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the updater library's store lookup: reads the latest version (one line of text) from
 * the URL in R.string.updater_version_url, which points at this machine.
 */
public class VersionCheckTask extends AsyncTask<Void, Void, String> {
    private final String url;
    private final VersionCheckCallback callback;

    public VersionCheckTask(Context context, Boolean fromUtils, UpdateSource updateSource, String unused, VersionCheckCallback callback) {
        this.url = context.getString(R.string.updater_version_url, context.getPackageName());
        this.callback = callback;
    }

    /** The latest version, or null when the lookup gives no answer. */
    @Override
    protected String doInBackground(Void... params) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            return line == null || line.trim().isEmpty() ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        if (latestVersion == null)
            callback.onFailed();
        else
            callback.onSuccess(latestVersion);
    }
}
