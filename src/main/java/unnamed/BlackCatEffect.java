package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Black ink: strong outlines and filled shadows on white. */
public class BlackCatEffect extends PhotoEffect {
    public BlackCatEffect(Context context) {
    }

    @Override
    Bitmap apply(Pixels p) {
        int[] g = p.grey(), e = p.edges(g);
        return p.map((i, r, gr, b) -> Pixels.grey(e[i] > 60 || g[i] < 70 ? 0 : 255));
    }
}
