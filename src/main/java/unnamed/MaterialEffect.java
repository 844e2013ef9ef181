package unnamed;

import android.graphics.Bitmap;

/** Flat material colours: two levels per channel. */
public class MaterialEffect extends PhotoEffect {
    public MaterialEffect() {
    }

    @Override
    Bitmap apply(Pixels p) {
        p.smooth(1);
        return p.map((i, r, g, b) -> Pixels.rgb(Pixels.post(r, 2), Pixels.post(g, 2), Pixels.post(b, 2)));
    }
}
