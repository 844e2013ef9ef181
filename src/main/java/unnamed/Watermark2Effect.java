package unnamed;

import android.graphics.Bitmap;

/** Watercolour on grainy paper: bright, lightly blurred colours. */
public class Watermark2Effect extends PhotoEffect {
    public Watermark2Effect() {
    }

    @Override
    Bitmap apply(Pixels p) {
        p.smooth(2);
        return p.map((i, r, g, b) -> Pixels.shade(Pixels.mix(r, 255, 50), Pixels.mix(g, 255, 50), Pixels.mix(b, 255, 50), 255 - Pixels.noise(i) / 10));
    }
}
