/*
 * Lightens each colour halfway to white, then scales it by the crossed hatch ink, which is 255 off
 * the lines and g/2 on them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Coloured cross-hatching. */
public class Strokes2Effect extends PhotoEffect {
    public Strokes2Effect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] g = p.grey();
        return p.map((i, r, gr, b) -> Pixels.shade((r + 255) / 2, (gr + 255) / 2, (b + 255) / 2, p.hatch(i, g[i], true)));
    }
}
