// Stand-in for the GL image-processing library's surface view: a plain view that runs the pipeline and draws its output.
package project.android.imageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ImagePipeline;

public class FastImageProcessingView extends View {
    ImagePipeline pipeline;
    Bitmap shown;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(ImagePipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        shown = pipeline.render();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown != null) canvas.drawBitmap(shown, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
