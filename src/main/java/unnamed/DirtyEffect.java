/*
 * Draws a sketch in a fixed brown, with noise subtracted from the sketch value to make blotches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A grimy brown sketch with blotches. */
public class DirtyEffect extends PhotoEffect {
    public DirtyEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] s = p.dodge(p.grey(), 3);
        return p.map((i, r, g, b) -> Pixels.shade(230, 200, 160, s[i] - Pixels.noise(i) / 4));
    }
}
