/*
 * Exercises the subscription flow. Starting splash must post UPDATE_PURCHASE then UPDATE_SKU_LIST,
 * and it opens home, which shows or hides remove-ads by premium state. The tests also cover the
 * purchase screen's plan list, preselection and trial text, an unpaid buy, and a buy with no
 * network. The test registers on the default EventBus to record each MessageEvent action, and it
 * sends the thread's uncaught errors into crashes so start can assert there were none.
 * BillingManager.instance and vk's held list are reset before and after each test, and the tap
 * guards before it.
 */
package com.hd.cartoonphotoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;


import com.hd.cartoonphotoeffect.ui.home.HomeActivity;
import com.hd.cartoonphotoeffect.ui.purchase.PurchaseActivity;
import com.hd.cartoonphotoeffect.ui.splash.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingManager;
import unnamed.MessageEvent;
import unnamed.vk;
import unnamed.zk;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {
    /**
     * A purchase record with token t1, purchaseState 0 and acknowledged false. The tests wait for
     * acknowledged to turn true in held.
     */
    private static final String PURCHASE = "{\"productId\":\"sub_cartoonphoto_1.0_1y\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":false}";
    /**
     * Event actions in the order they arrive.
     */
    private final List<String> events = new ArrayList<>();
    /** What would end the app: errors handed to the main thread's uncaught-exception handler. */
    private final List<Throwable> crashes = new ArrayList<>();
    /**
     * The handler in place before the test, restored in the after-run.
     */
    private Thread.UncaughtExceptionHandler handler;
    /**
     * The same list object as vk's static field held, read by reflection, so clearing it here
     * clears vk's list.
     */
    private List<zk> held;

    @Subscribe
    public void onEvent(MessageEvent event) {
        // EventBus calls this for each posted MessageEvent while the test is registered.
        events.add(event.action);
    }

    @Before
    @SuppressWarnings("unchecked")
    public void reset() throws Exception {
        // Dropping the static instance keeps an earlier test's manager from carrying over.
        BillingManager.instance = null;
        Field field = vk.class.getDeclaredField("held");
        field.setAccessible(true);
        held = (List<zk>) field.get(null);
        held.clear();
        JobSupport.forgetLastTap();
        // EventBus accepts the registration because this class has a @Subscribe method.
        EventBus.getDefault().register(this);
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Errors are stored instead of ending the thread, so a crash during start shows up as a
        // failed assertion.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
    }

    @After
    public void unregister() {
        held.clear();
        BillingManager.instance = null;
        EventBus.getDefault().unregister(this);
        Thread.currentThread().setUncaughtExceptionHandler(handler);
    }

    /** Splash until the plans are listed, then the home screen it opens. */
    private HomeActivity start() throws InterruptedException {
        // Clearing first makes events hold only this start's events.
        events.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        JobSupport.await(() -> events.contains("UPDATE_SKU_LIST"));
        // Four more seconds let splash's delayed move to the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of(), crashes);
        // The intent splash started opens the home screen it leads to.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void startRecordsNoneThenTestAddedPurchase() throws Exception {
        HomeActivity home = start();
        assertFalse(home.billing.isPremium());
        // With no purchase, exactly these two events arrive in this order, and remove-ads stays
        // visible.
        assertEquals(List.of("UPDATE_PURCHASE", "UPDATE_SKU_LIST"), events);
        assertEquals(View.VISIBLE, home.llRemoveAds.getVisibility());
        List<String> ids = new ArrayList<>();
        // Collects a() of each listed entry; the list must equal skuIds in the same order.
        BillingManager.getInstance().skuDetails.forEach(sku -> ids.add(sku.a()));
        assertEquals(BillingManager.getInstance().skuIds, ids);

        vk.addPurchase(PURCHASE);
        HomeActivity second = start();
        // Waits until the first held entry's c reports acknowledged true.
        JobSupport.await(() -> held.get(0).c.optBoolean("acknowledged"));
        assertTrue(home.billing.isPremium());
        assertTrue(events.contains("UPDATE_PURCHASE"));
        // the open home screen hears the event; the new one starts premium
        assertEquals(View.GONE, home.llRemoveAds.getVisibility());
        assertEquals(View.GONE, home.layoutNativeAds.getVisibility());
        assertEquals(View.GONE, second.llRemoveAds.getVisibility());
    }

    @Test
    public void purchaseScreenListsPlansPreselectsAndShowsTrial() throws Exception {
        HomeActivity home = start();
        // commit writes the setting synchronously, so the purchase screen reads a three-day trial
        // when it opens.
        home.billing.prefs.edit().putString("ad_config", "{\"trialDays\":3}").commit();
        home.llRemoveAds.performClick();
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Expects a two-column grid of four plans, shown in this price order.
        assertEquals(2, ((GridLayoutManager) screen.rclItemPurchase.getLayoutManager()).getSpanCount());
        assertEquals(4, screen.adapter.getItemCount());
        String[] texts = {"$1.99 Monthly", "$4.99 3 months", "$8.99 6 months", "$14.99 Yearly"};
        for (int k = 0; k < 4; k++) {
            View row = screen.rclItemPurchase.getChildAt(k);
            assertEquals(texts[k], ((TextView) row.findViewById(R.id.tvPrice)).getText() + " " + ((TextView) row.findViewById(R.id.tvTime)).getText());
            // Only the third row, index 2, starts selected.
            assertEquals(k == 2, row.findViewById(R.id.llItemPurchase).isSelected());
        }
        screen.rclItemPurchase.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.adapter.selectedPosition);
        assertTrue(screen.rclItemPurchase.getChildAt(0).findViewById(R.id.llItemPurchase).isSelected());
        // Choosing the first plan switches the buy and info texts to the three-day trial wording.
        assertEquals("Start your 3-day free trial", screen.tvBuy.getText().toString());
        assertEquals("Free for 3 days, then billed each period until you cancel.", screen.inforSub.getText().toString());

        // reconnecting finds a purchase, which closes the screen, and reloads the plans
        vk.addPurchase(PURCHASE);
        events.clear();
        // Reconnects using the manager's own listener.
        BillingManager.getInstance().startConnection(BillingManager.getInstance().connectionListener);
        JobSupport.await(() -> events.contains("UPDATE_SKU_LIST"));
        assertTrue(screen.isFinishing());
        // The adapter shows the very list object that holds skuDetails.
        assertSame(BillingManager.getInstance().skuDetails, screen.adapter.items);
    }

    @Test
    public void buyIsAnsweredUnpaid() throws Exception {
        start();
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertEquals("Subscribe", screen.tvBuy.getText().toString());
        // Opened without an intent, the screen reads "Subscribe" and preselects index 2.
        assertEquals(2, screen.adapter.selectedPosition);
        screen.tvBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Buying starts nothing, does not make the user premium and keeps the screen open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.subscriptionManager.isPremium());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());

        // after a process restart the store is not connected: no plans; with no network a toast
        BillingManager.instance = null;
        ConnectivityManager network = (ConnectivityManager) MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        screen.tvBuy.performClick();
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
    }
}
