// Stand-in for the GL image-processing library's bitmap output: hands every frame it receives to its listener.
package unnamed;

import android.graphics.Bitmap;

public class BitmapOutput extends ImageInput {
    public interface Listener {
        void assign(Bitmap bitmap);
    }

    final Listener listener;

    public BitmapOutput(Listener listener) {
        this.listener = listener;
    }

    @Override
    void push(Bitmap bitmap) {
        listener.assign(bitmap);
        super.push(bitmap);
    }
}
