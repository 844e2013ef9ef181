package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Play Billing's log and answer-reading helper (obfuscated name). */
public final class fl5 {
    /** The response code in a service answer. */
    public static int a(Bundle response, String tag) {
        return response.getInt("RESPONSE_CODE");
    }

    /** The debug message in a service answer. */
    public static String f(Bundle response, String tag) {
        return response.getString("DEBUG_MESSAGE", "");
    }

    public static void d(String tag, String message) {
        Log.i(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
