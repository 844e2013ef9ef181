package unnamed;

import android.graphics.Bitmap;

/** An effect of the filter strip: filter is the pipeline node that runs its pixel code on each frame. */
public abstract class PhotoEffect {
    public final ImageFilter filter = new ImageFilter() {
        @Override
        public Bitmap process(Bitmap bitmap) {
            return apply(new Pixels(bitmap));
        }
    };

    /** The effect's image of the photo's pixels. */
    abstract Bitmap apply(Pixels p);
}
