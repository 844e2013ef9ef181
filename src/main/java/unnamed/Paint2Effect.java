/*
 * Blurs the image, cuts each channel to eight levels and boosts saturation by 1.7.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Vivid paint: blurred, strongly saturated colours. */
public class Paint2Effect extends PhotoEffect {
    public Paint2Effect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        p.smooth(2);
        // Posterising runs before saturating, so the boost works on the flat levels.
        return p.map((i, r, g, b) -> Pixels.saturate(Pixels.post(r, 8), Pixels.post(g, 8), Pixels.post(b, 8), 1.7f));
    }
}
