/*
 * Subtracts each pixel's upper-left grey neighbour from its lower-right one and adds 128, so flat
 * areas turn mid-grey.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Embossed grey relief. */
public class StykeEffect extends PhotoEffect {
    public StykeEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] g = p.grey();
        return p.map((i, r, gr, b) -> Pixels.grey(128 + g[Math.min(i + p.w + 1, g.length - 1)] - g[Math.max(i - p.w - 1, 0)]));
    }
}
