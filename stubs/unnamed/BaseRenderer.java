// Stands in for the media player's base renderer that PlaceholderRenderer extends (a renderer is not rebuilt).
package unnamed;

abstract class BaseRenderer {
    final int trackType;

    BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    abstract int supportsFormat(Format format);

    abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs);

    abstract void onPositionReset(long positionUs, boolean joining);

    abstract void onDisabled();

    abstract boolean X();

    abstract void render(long positionUs, long elapsedRealtimeUs);

    abstract String getName();

    abstract boolean u();
}

// Stands in for the media player's track format.
final class Format {
}
