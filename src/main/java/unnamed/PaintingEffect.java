package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Oil paint: blurred colours in six flat levels. */
public class PaintingEffect extends PhotoEffect {
    public PaintingEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        p.smooth(3);
        return p.map((i, r, g, b) -> Pixels.rgb(Pixels.post(r, 6), Pixels.post(g, 6), Pixels.post(b, 6)));
    }
}
