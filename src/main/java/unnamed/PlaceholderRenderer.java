package unnamed;

import android.os.Handler;
import android.os.Message;

public final class PlaceholderRenderer extends br4 implements Handler.Callback {
    @Override
    public final int D(ts4 format) {
        throw null;
    }

    @Override
    public final void G(ts4[] formats, long startPositionUs, long offsetUs) {
        throw null;
    }

    @Override
    public final void H(long positionUs, boolean joining) {
        throw null;
    }

    @Override
    public final void K() {
        throw null;
    }

    @Override
    public final boolean X() {
        throw null;
    }

    @Override
    public final void d(long positionUs, long elapsedRealtimeUs) {
        throw null;
    }

    @Override
    public final boolean handleMessage(Message message) {
        throw null;
    }

    @Override
    public final String n() {
        throw null;
    }

    @Override
    public final boolean u() {
        throw null;
    }

    protected PlaceholderRenderer() {
        super(0);
    }
}
