/*
 * Tints every pixel toward one fixed colour, the same way at each position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A cool blue tint. */
public class CoolEffect extends PhotoEffect {
    public CoolEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        return p.map((i, r, g, b) -> Pixels.tint(r, g, b, 0x4080ff));
    }
}
