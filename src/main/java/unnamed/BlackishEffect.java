/*
 * Stretches grey contrast around 140 and shifts it darker.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Dark, high-contrast black and white. */
public class BlackishEffect extends PhotoEffect {
    public BlackishEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] g = p.grey();
        // Grey 140 maps to 110, 195 to 220 and 85 to 0; grey 0 or 255 gives a value outside 0 to
        // 255.
        return p.map((i, r, gr, b) -> Pixels.grey((g[i] - 140) * 2 + 110));
    }
}
