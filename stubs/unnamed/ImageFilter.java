// Stand-in for the GL image-processing library's filter: process turns each frame into the filtered one on the CPU.
package unnamed;

import android.graphics.Bitmap;

public class ImageFilter extends ImageInput {
    /** The identity; effects override it with their pixel code. */
    public Bitmap process(Bitmap bitmap) {
        return bitmap;
    }

    @Override
    void push(Bitmap bitmap) {
        super.push(process(bitmap));
    }
}
