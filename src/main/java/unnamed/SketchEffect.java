/*
 * Takes the Sobel edge strength of the grey levels and draws 255 minus it, so strong edges come
 * out dark on white.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Grey outline sketch on white. */
public class SketchEffect extends PhotoEffect {
    public SketchEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] e = p.edges(p.grey());
        return p.map((i, r, g, b) -> Pixels.grey(255 - e[i]));
    }
}
