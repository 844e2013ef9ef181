package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.hd.cartoonphotoeffect.R;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the purchase and rating flags and the ad config (fetched from R.string.ad_config_url) in
 * SharedPreferences.
 */
public class PremiumManager {
    /**
     * A fetched config is fresh for one day.
     */
    public static final long CONFIG_MAX_AGE = 24L * 60 * 60 * 1000;

    public Context context;
    public SharedPreferences prefs;

    public PremiumManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("premium", Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        return prefs.getBoolean("purchased", false);
    }

    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean("purchased", purchased).apply();
    }

    public boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    public void setRated(boolean rated) {
        prefs.edit().putBoolean("rated", rated).apply();
    }

    /**
     * The stored config; with none stored every placement is on.
     */
    public AdConfig getAdConfig() {
        return new AdConfig(storedConfig());
    }

    public boolean shouldFetchConfig() {
        return System.currentTimeMillis() - prefs.getLong("config_time", 0) >= CONFIG_MAX_AGE;
    }

    /**
     * GETs the config JSON when subscribed; stores it with the fetch time and emits it. A failed
     * request or a body that is no JSON object is an error and leaves the stored config as it was.
     */
    public Observable<AdConfig> fetchAdConfig() {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.ad_config_url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            String text = body.toString("UTF-8");
            JSONObject json = new JSONObject(text);
            prefs.edit().putString("ad_config", text).putLong("config_time", System.currentTimeMillis()).apply();
            return new AdConfig(json);
        });
    }

    /**
     * The trial length from the stored config, or null when it names none.
     */
    public SubscriptionInfo getSubscriptionInfo() {
        JSONObject config = storedConfig();
        return config.has("trialDays") ? new SubscriptionInfo(config.optInt("trialDays")) : null;
    }

    private JSONObject storedConfig() {
        try {
            return new JSONObject(prefs.getString("ad_config", "{}"));
        } catch (JSONException e) {
            // only checked JSON is stored
            return new JSONObject();
        }
    }
}
