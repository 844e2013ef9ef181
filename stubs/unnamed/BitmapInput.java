// Stand-in for the GL image-processing library's bitmap source: the pipeline's root frame.
package unnamed;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

public class BitmapInput extends ImageInput {
    public final int imageWidth, imageHeight;

    public BitmapInput(FastImageProcessingView view, Bitmap bitmap) {
        frame = bitmap;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
    }
}
