/*
 * Robolectric tests of app start. The first checks that the splash opens HomeActivity only after
 * its wait and that the remove-ads row follows the purchased flag. The second checks that the
 * app's component graph can build its bundles, its view component and its view instances.
 */
package com.hd.cartoonphotoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hd.cartoonphotoeffect.ui.home.HomeActivity;
import com.hd.cartoonphotoeffect.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.InstanceProvider;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensHomeWithinTwoToFourSecondsAndRemoveAdsFollowsPremium() {
        // no interstitial is ever ready here, so the splash waits its full 4 seconds
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1.9 s nothing has started. Another 2.2 s takes the clock to 4.1 s, past the 4 s wait,
        // so the home intent must be queued by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, home.llRemoveAds.getVisibility());

        ((AppComponent) MyApplication.instance.appComponent).premiumManagerProvider.get().setPurchased(true);
        // Built again after setPurchased(true) stored the flag, so this HomeActivity is expected
        // to hide the row.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.llRemoveAds.getVisibility());
    }

    @Test
    public void startedAdsGraphBuildsBundlesComponentAndViews() {
        AppComponentImpl graph = (AppComponentImpl) MyApplication.instance.appComponent;
        // Each factory must return a non-null object here without throwing.
        assertNotNull(graph.createPreviewBundle());
        assertNotNull(graph.createDataBundle());
        assertNotNull(graph.buildViewComponent());
        // AppComponentImpl's viewProvider is typed by the package-private interface InstanceProvider extends.
        assertNotNull(((InstanceProvider<?>) graph.viewProvider).get());
        assertNotNull(((AppComponent) graph).viewProvider.get());
    }
}
