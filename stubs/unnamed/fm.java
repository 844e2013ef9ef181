package unnamed;

import android.util.Log;

/** Stand-in for the billing code's log helper (obfuscated name). */
public final class fm {
    public static void b(String message) {
        Log.d("Billing", message);
    }
}
