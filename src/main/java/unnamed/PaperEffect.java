/*
 * Draws a pencil sketch on cream paper whose red and green vary with noise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Pencil shading on grainy cream paper. */
public class PaperEffect extends PhotoEffect {
    public PaperEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] s = p.dodge(p.grey(), 5);
        // Blue stays at 205, and only red and green lose noise/12, which gives the grain.
        return p.map((i, r, g, b) -> Pixels.shade(245 - Pixels.noise(i) / 12, 235 - Pixels.noise(i) / 12, 205, s[i]));
    }
}
