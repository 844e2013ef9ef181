/*
 * Cuts saturation to 0.6 and moves each channel 80/255 towards white, then adds 10 to red and 5 to
 * blue before rgb clamps to 255.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Tender pastel: pale, pinkish colours. */
public class TenderEffect extends PhotoEffect {
    public TenderEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        return p.map((i, r, g, b) -> {
            int c = Pixels.saturate(r, g, b, 0.6f);
            return Pixels.rgb(Pixels.mix(c >> 16 & 255, 255, 80) + 10, Pixels.mix(c >> 8 & 255, 255, 80), Pixels.mix(c & 255, 255, 80) + 5);
        });
    }
}
