// Stands in for the ads SDK's types around AndroidIdLoader.
package unnamed;

import android.content.Context;

// Stands in for the ads SDK's signal source that owns the app context AndroidIdLoader reads.
final class wk3 {
    final Context a;

    wk3(Context a) {
        this.a = a;
    }
}

// Stands in for the ads SDK's device-id result: an advertising id (a) and the Android id (b).
final class xk3 {
    final Object a;
    final String b;

    xk3(Object a, String b) {
        this.a = a;
        this.b = b;
    }
}
