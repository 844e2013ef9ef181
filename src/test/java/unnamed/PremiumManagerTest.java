/*
 * Tests PremiumManager against a local HttpServer that listens on the port and path of the
 * ad_config_url resource and replies with whatever body holds at that moment. The tests check the
 * defaults before any fetch, that a fetched config and trial length reach a new PremiumManager on
 * the same context, and that a malformed reply or a stopped server fails the fetch while the last
 * good values stay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hd.cartoonphotoeffect.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PremiumManager fetching the ad config from a server on the configured local URL.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumManagerTest {
    private HttpServer server;
    private String body;
    private Context context;
    private PremiumManager manager;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        URL url = new URL(context.getString(R.string.ad_config_url));
        // Only the port and path of the configured URL are used; the server itself listens on
        // 127.0.0.1.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // body is read on each request, so a test can change the reply between fetches; the
            // length is counted in UTF-8 bytes.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        manager = new PremiumManager(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void fetchStoresConfigAndTrial() {
        assertTrue(manager.shouldFetchConfig());
        // With nothing fetched yet, the splash interstitial is on and there is no subscription
        // info.
        assertTrue(manager.getAdConfig().splashInterstitialEnabled);
        assertNull(manager.getSubscriptionInfo());

        body = "{\"splashInterstitialEnabled\":false,\"showNative\":false,\"trialDays\":3}";
        AdConfig fetched = manager.fetchAdConfig().blockingFirst();
        assertFalse(fetched.splashInterstitialEnabled);
        // The reply sets showNative, not nativeAdEnabled, which keeps its true value.
        assertTrue(fetched.nativeAdEnabled);

        // A new manager sees the fetched values, so they were stored, and after a successful fetch
        // it no longer asks to fetch.
        PremiumManager reopened = new PremiumManager(context);
        assertFalse(reopened.shouldFetchConfig());
        assertFalse(reopened.getAdConfig().splashInterstitialEnabled);
        assertFalse(reopened.getAdConfig().showNative);
        // shareNativeEnabled is absent from the reply and keeps its default of true.
        assertTrue(reopened.getAdConfig().shareNativeEnabled);
        assertEquals(3, reopened.getSubscriptionInfo().trialDays);
    }

    @Test
    public void failedFetchKeepsStoredConfig() {
        body = "{\"showInterstitialAd\":false,\"trialDays\":7}";
        manager.fetchAdConfig().blockingFirst();

        // The truncated JSON has to arrive as a JSONException through the stream's error signal.
        body = "{\"showInterstitialAd\":true,";
        manager.fetchAdConfig().test().assertError(JSONException.class);
        // With the server stopped, the connection fails with an IOException.
        server.stop(0);
        manager.fetchAdConfig().test().assertError(IOException.class);

        // Neither failed fetch changed the config or the trial length stored by the first one.
        assertFalse(manager.shouldFetchConfig());
        assertFalse(manager.getAdConfig().showInterstitialAd);
        assertEquals(7, manager.getSubscriptionInfo().trialDays);
    }
}
