/*
 * Greys the photo, colour-dodges it by its radius-4 blurred negative, and returns each dodged
 * level as a grey pixel.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Soft grey pencil shading on white. */
public class PencilEffect extends PhotoEffect {
    public PencilEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] s = p.dodge(p.grey(), 4);
        return p.map((i, r, g, b) -> Pixels.grey(s[i]));
    }
}
