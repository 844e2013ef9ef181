// Stand-in for the GL image-processing library's pipeline: renders its roots through their targets on the CPU.
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ImagePipeline {
    public final List<ImageInput> rootRenderers = new ArrayList<>();
    public final List<ImageFilter> filtersToDestroy = new ArrayList<>();
    public boolean rendering;

    public synchronized void startRendering() {
        rendering = true;
    }

    /** Runs each root's frame through the graph and returns the last output frame (null while paused). */
    public synchronized Bitmap render() {
        synchronized (filtersToDestroy) {
            filtersToDestroy.clear(); // CPU filters hold nothing to free
        }
        Bitmap out = null;
        if (rendering) for (ImageInput root : rootRenderers) out = root.push(root.frame);
        return out;
    }
}
