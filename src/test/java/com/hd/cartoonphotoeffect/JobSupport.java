package com.hd.cartoonphotoeffect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.ClickGuard;

/** What the job tests share: a bounded wait on the main looper, and the tap statics that outlive a test. */
final class JobSupport {
    private JobSupport() {
    }

    /** Runs the main looper while background work (Glide, threads, the store) finishes, up to ~10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each test's clock restarts while ClickGuard's last tap stays, and ButterKnife re-enables
     * clicks by a post that a previous test's looper reset may have dropped.
     */
    static void forgetLastTap() throws ReflectiveOperationException {
        Field field = ClickGuard.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        field.setLong(null, -ClickGuard.MIN_INTERVAL);
        field = DebouncingOnClickListener.class.getDeclaredField("enabled");
        field.setAccessible(true);
        field.setBoolean(null, true);
    }
}
