package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Diagonal pencil strokes, denser in the shadows, with drawn outlines. */
public class StrokesEffect extends PhotoEffect {
    public StrokesEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] g = p.grey(), e = p.edges(g);
        return p.map((i, r, gr, b) -> Pixels.grey(Math.min(p.hatch(i, g[i], false), 255 - e[i])));
    }
}
