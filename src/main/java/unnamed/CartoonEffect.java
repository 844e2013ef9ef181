package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Cartoon: smoothed colours in five flat levels with soft dark edges. */
public class CartoonEffect extends PhotoEffect {
    public CartoonEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] e = p.edges(p.smooth(2).grey());
        return p.map((i, r, g, b) -> Pixels.shade(Pixels.post(r, 5), Pixels.post(g, 5), Pixels.post(b, 5), 255 - Math.min(255, e[i] * 2)));
    }
}
