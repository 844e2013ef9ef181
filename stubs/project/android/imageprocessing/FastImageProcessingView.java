// Stand-in for the GL image-processing library's surface view: a plain view that runs the pipeline.
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ImagePipeline;

public class FastImageProcessingView extends View {
    ImagePipeline pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(ImagePipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        pipeline.render();
    }
}
