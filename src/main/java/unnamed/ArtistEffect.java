/*
 * Charcoal: the dodge sketch of the grey image is scaled down in dark areas and darkened further
 * along edges.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Charcoal: dark, heavy shading with outlines. */
public class ArtistEffect extends PhotoEffect {
    public ArtistEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] g = p.grey(), s = p.dodge(g, 8), e = p.edges(g);
        // Grey 255 keeps s whole (315/315), while grey 0 keeps only 60/315 of it, about a fifth.
        return p.map((i, r, gr, b) -> Pixels.grey(s[i] * (g[i] + 60) / 315 - e[i] / 2));
    }
}
