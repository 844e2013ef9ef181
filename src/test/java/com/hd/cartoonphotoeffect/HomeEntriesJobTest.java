/*
 * Checks the home screen's entries under Robolectric. The exit dialog's message and rating widget
 * depend on whether the user has rated, and a five-face rating records that and opens the store
 * page. An update prompt appears only when a local HTTP server on the version URL's port answers
 * with a newer version. The share-app entry opens a chooser, and remove-ads opens
 * PurchaseActivity. Click guards are reset before each test.
 */
package com.hd.cartoonphotoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.hd.cartoonphotoeffect.ui.home.HomeActivity;
import com.hd.cartoonphotoeffect.ui.purchase.PurchaseActivity;
import com.hsalf.smilerating.SmileRating;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class HomeEntriesJobTest {
    /**
     * The page expected both in store VIEW intents and in the shared text.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.hd.cartoonphotoeffect";

    @Before
    public void resetClickGuards() throws Exception {
        JobSupport.forgetLastTap();
    }

    /**
     * Each call creates, starts and resumes a new HomeActivity.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * dialog lacks the id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void exitDialogAsksForRatingUntilRatedAndExitFinishes() {
        HomeActivity home = home();
        // Back shows exitDialog instead of finishing. While the app is unrated, the dialog carries
        // the rating widget.
        home.onBackPressed();
        AlertDialog dialog = home.exitDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Exit", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Do you like this app? Please rate it before you leave.", text(dialog, android.R.id.message));
        assertNotNull(dialog.findViewById(R.id.smileRating));
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button only closes the dialog; the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Once rated, the next dialog has a shorter message and no rating widget, and its positive
        // button finishes the activity.
        home.billing.setRated(true);
        home.onBackPressed();
        dialog = home.exitDialog;
        assertEquals("Do you want to exit?", text(dialog, android.R.id.message));
        assertNull(dialog.findViewById(R.id.smileRating));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void fiveFaceRatingRecordsAndOpensStore() {
        HomeActivity home = home();
        home.onBackPressed();
        SmileRating rating = home.exitDialog.findViewById(R.id.smileRating);
        // Taps the fifth face. The test expects the rating recorded, the dialog closed and the
        // store page opened.
        rating.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.billing.isRated());
        assertFalse(home.exitDialog.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void updatePromptOnlyForNewerVersion() throws Exception {
        // A one-element array lets the handler lambda read a version the test changes between
        // phases. served counts completed responses.
        String[] version = {"1.1"};
        AtomicInteger served = new AtomicInteger();
        URL url = new URL(MyApplication.instance.getString(R.string.updater_version_url, "x"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] body = version[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted after close, so awaitDialog waits until the whole response has been sent.
            served.incrementAndGet();
        });
        server.start();
        try {
            // Starting home fetches the version; "1.1" is expected to produce the update prompt.
            HomeActivity home = home();
            AlertDialog update = (AlertDialog) awaitDialog(served, 1);
            assertEquals("Update available!", text(update, androidx.appcompat.R.id.alertTitle));
            assertEquals("Later", update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            // The positive button opens the store page.
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());

            // A second home start prompts again; Later closes that prompt.
            home();
            update = (AlertDialog) awaitDialog(served, 2);
            update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(update.isShowing());

            // With "1.0" no new dialog may appear, so the latest dialog is still the one closed
            // before.
            version[0] = "1.0";
            home();
            assertSame(update, awaitDialog(served, 3));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /** The latest dialog once the store has answered `count` times and the answer has been handled. */
    private static Dialog awaitDialog(AtomicInteger served, int count) throws InterruptedException {
        // Waits up to 200 × 50 ms for the count of answers.
        for (int k = 0; k < 200 && served.get() < count; k++)
            Thread.sleep(50);
        // Then runs ten rounds of sleep and idle so the app's handling of the answer reaches the
        // main thread before the latest dialog is read.
        for (int k = 0; k < 10; k++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareAppAndRemoveAdsEntries() {
        HomeActivity home = home();
        // The chooser wraps a send intent whose text is the store page.
        home.findViewById(R.id.llShareApp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending posts run; tapping remove-ads must then start
        // PurchaseActivity.
        home.llRemoveAds.performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
