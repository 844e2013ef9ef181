// Stands in for the ads SDK's client-wide holder (h61.f) of its utilities (av1), read by AndroidIdLoader.
package unnamed;

import android.content.Context;

final class h61 {
    static final h61 f = new h61();
    final av1 a = new av1();
}

// Stands in for the ads SDK's utility object that h61 holds.
final class av1 {
}

// Stands in for the ads SDK's fallback function type that AndroidIdLoader implements.
interface z14 {
    Object a(Object obj);
}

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
