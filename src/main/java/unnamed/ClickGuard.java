package unnamed;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within MIN_INTERVAL ms of the last accepted one is a fast click.
 */
public final class ClickGuard {
    public static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    private ClickGuard() {
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
