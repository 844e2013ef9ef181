// Stand-in for the GL image-processing library's pipeline: renders its roots through their targets on the CPU.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImagePipeline {
    public final List<ImageInput> rootRenderers = new ArrayList<>();
    public final List<ImageFilter> filtersToDestroy = new ArrayList<>();
    public boolean rendering;

    public synchronized void startRendering() {
        rendering = true;
    }

    /** Runs each root's frame through the graph (nothing while paused). */
    public synchronized void render() {
        synchronized (filtersToDestroy) {
            filtersToDestroy.clear(); // CPU filters hold nothing to free
        }
        if (rendering) for (ImageInput root : rootRenderers) root.push(root.frame);
    }
}
