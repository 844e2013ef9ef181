/*
 * Keeps each pixel's own colour and shades it by the edge strength of the grey image, so outlines
 * turn dark.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** The photo with dark ink outlines. */
public class BasicEffect extends PhotoEffect {
    public BasicEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] e = p.edges(p.grey());
        // Edge 0 gives factor 255, and edge 128 or more gives 0.
        return p.map((i, r, g, b) -> Pixels.shade(r, g, b, 255 - Math.min(255, e[i] * 2)));
    }
}
