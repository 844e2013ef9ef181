/*
 * Warms each pixel and darkens it with its distance from the centre.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Burnt: warm, contrasty colours darkening towards the corners. */
public class BurnEffect extends PhotoEffect {
    public BurnEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        return p.map((i, r, g, b) -> {
            // Column 0 gives dx -1, and the last column gives just under 1; dy follows rows the
            // same way.
            float dx = (i % p.w) * 2f / p.w - 1, dy = (i / p.w) * 2f / p.h - 1;
            // The factor is 255 at the centre and about 0 in the corners; red 100 becomes 145.
            return Pixels.shade(r * 5 / 4 + 20, g, b * 3 / 4, (int) (255 * (1 - (dx * dx + dy * dy) / 2)));
        });
    }
}
