// Stands in for the media player's base renderer that PlaceholderRenderer extends (a renderer is not rebuilt).
package unnamed;

abstract class br4 {
    final int a;

    br4(int a) {
        this.a = a;
    }

    abstract int D(ts4 format);

    abstract void G(ts4[] formats, long startPositionUs, long offsetUs);

    abstract void H(long positionUs, boolean joining);

    abstract void K();

    abstract boolean X();

    abstract void d(long positionUs, long elapsedRealtimeUs);

    abstract String n();

    abstract boolean u();
}

// Stands in for the media player's track format.
final class ts4 {
}
