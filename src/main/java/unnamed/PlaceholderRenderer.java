/*
 * Renderer that is also a Handler callback. Each of its overridden methods throws a
 * NullPointerException (via "throw null") whenever it is called, so only construction completes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class PlaceholderRenderer extends BaseRenderer implements Handler.Callback {
    @Override
    public final int supportsFormat(Format format) {
        // "throw null" raises a NullPointerException, and the other overrides below do the same.
        throw null;
    }

    @Override
    public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
        throw null;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        throw null;
    }

    @Override
    public final void onDisabled() {
        throw null;
    }

    @Override
    public final boolean X() {
        throw null;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        throw null;
    }

    @Override
    public final boolean handleMessage(Message message) {
        throw null;
    }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final boolean u() {
        throw null;
    }

    protected PlaceholderRenderer() {
        // Passes 0 to the base constructor; the constructor is protected, so only subclasses and
        // this package can create one.
        super(0);
    }
}
