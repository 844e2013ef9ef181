/*
 * Blurs p's own pixels at radius 4, so the later map reads blurred colours. Each channel is cut to
 * 6 levels, moved 90/255 towards white and darkened by edge strength over 3.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Watercolour: washed-out blurred colours with soft edges. */
public class WatermarkEffect extends PhotoEffect {
    public WatermarkEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] e = p.edges(p.smooth(4).grey());
        return p.map((i, r, g, b) -> Pixels.shade(Pixels.mix(Pixels.post(r, 6), 255, 90), Pixels.mix(Pixels.post(g, 6), 255, 90), Pixels.mix(Pixels.post(b, 6), 255, 90), 255 - e[i] / 3));
    }
}
