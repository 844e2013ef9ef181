/*
 * Turns each pixel sepia using fixed weighted sums of its channels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** An old sepia print. */
public class OldEffect extends PhotoEffect {
    public OldEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        // The >>8 divides each sum by 256; grey 100 gives 135, 120 and 94.
        return p.map((i, r, g, b) -> Pixels.rgb((r * 101 + g * 197 + b * 48) >> 8, (r * 89 + g * 176 + b * 43) >> 8, (r * 70 + g * 137 + b * 34) >> 8));
    }
}
