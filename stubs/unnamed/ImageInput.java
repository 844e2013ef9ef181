// Stand-in for the GL image-processing library's renderer node (run on the CPU): keeps its last frame and passes frames to its targets.
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ImageInput {
    public final List<ImageInput> targets = new ArrayList<>();
    Bitmap frame;

    public void addTarget(ImageInput target) {
        targets.add(target);
    }

    public void removeTarget(ImageInput target) {
        targets.remove(target);
    }

    /** Keeps a frame and hands it to every target. */
    void push(Bitmap bitmap) {
        frame = bitmap;
        for (ImageInput target : targets) target.push(bitmap);
    }
}
