/*
 * Draws edge strength as chalk over a fixed dark board colour, with noise varying how bright the
 * chalk is.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Chalk lines on a dark green board. */
public class BlackboardEffect extends PhotoEffect {
    public BlackboardEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] e = p.edges(p.grey());
        return p.map((i, r, g, b) -> {
            // With no edge t is 0; edges are doubled, capped at 255, then scaled by (200 +
            // noise/5)/255.
            int t = Math.min(255, e[i] * 2) * (200 + Pixels.noise(i) / 5) / 255;
            return Pixels.rgb(Pixels.mix(35, 240, t), Pixels.mix(55, 240, t), Pixels.mix(45, 235, t));
        });
    }
}
