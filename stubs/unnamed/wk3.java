// Stands in for the ads SDK's types around AndroidIdLoader.
package unnamed;

import android.content.Context;

// Stands in for the ads SDK's signal source that owns the app context AndroidIdLoader reads.
final class wk3 {
    final Context context;

    wk3(Context context) {
        this.context = context;
    }
}

// Stands in for the ads SDK's device-id result: an advertising id and the Android id.
final class xk3 {
    final Object advertisingId;
    final String androidId;

    xk3(Object advertisingId, String androidId) {
        this.advertisingId = advertisingId;
        this.androidId = androidId;
    }
}
