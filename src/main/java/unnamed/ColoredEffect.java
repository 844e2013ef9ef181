package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Coloured pencil: pale colours shaded by pencil strokes. */
public class ColoredEffect extends PhotoEffect {
    public ColoredEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] s = p.dodge(p.grey(), 4);
        return p.map((i, r, g, b) -> Pixels.shade((r + 255) / 2, (g + 255) / 2, (b + 255) / 2, s[i]));
    }
}
