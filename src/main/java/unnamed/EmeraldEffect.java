/*
 * Tints every pixel toward one fixed colour, the same way at each position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** An emerald green tint. */
public class EmeraldEffect extends PhotoEffect {
    public EmeraldEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        return p.map((i, r, g, b) -> Pixels.tint(r, g, b, 0x50c878));
    }
}
