package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Comic print: three flat vivid levels with black outlines. */
public class ComicEffect extends PhotoEffect {
    public ComicEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] e = p.edges(p.smooth(1).grey());
        return p.map((i, r, g, b) -> e[i] > 60 ? 0 : Pixels.saturate(Pixels.post(r, 3), Pixels.post(g, 3), Pixels.post(b, 3), 1.3f));
    }
}
