/*
 * Writes twice each pixel's Sobel edge strength as a grey level, clamped to 255, giving light
 * edges on black.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** White outlines on black. */
public class WhiteCatEffect extends PhotoEffect {
    public WhiteCatEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] e = p.edges(p.grey());
        return p.map((i, r, g, b) -> Pixels.grey(e[i] * 2));
    }
}
