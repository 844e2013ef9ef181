/*
 * Handles one-finger drags and two-finger pinches on a ZoomLayout, keeping the mode and offsets in
 * the layout's own fields and passing every event to the scale detector. After each event the
 * child gets the layout's lastScale and offset, with the offset clamped to the child's overhang.
 * On ACTION_UP the offset is stored in prevDx and prevDy, so the next drag carries on from there.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.hd.cartoonphotoeffect.ui.customview.scaleimageview.ZoomLayout;

/**
 * Feeds a ZoomLayout's touches to its pinch detector, scales and moves its child to match, and
 * tells the layout when the last finger lifts.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLayout layout;
    public final ScaleGestureDetector detector;
    public float startX;
    public float startY;

    public ZoomTouchListener(ZoomLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when zoomed in. startX is set so that getX() minus startX
                // continues from the kept offset: with prevDx 30 and a touch at 100, startX is 70.
                if (layout.lastScale > 1.0F) {
                    layout.touchMode = ZoomLayout.TouchMode.DRAG;
                    startX = event.getX() - layout.prevDx;
                    startY = event.getY() - layout.prevDy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.touchMode == ZoomLayout.TouchMode.DRAG) {
                    layout.dx = event.getX() - startX;
                    layout.dy = event.getY() - startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                layout.touchMode = ZoomLayout.TouchMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                layout.touchMode = ZoomLayout.TouchMode.NONE;
                break;
            case MotionEvent.ACTION_UP:
                layout.touchMode = ZoomLayout.TouchMode.NONE;
                // These values are copied before this event's clamp below, and the next
                // ACTION_DOWN reads them to resume the pan.
                layout.prevDx = layout.dx;
                layout.prevDy = layout.dy;
                layout.setTouch(2);
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        View child = layout.getChildView();
        if (child != null && layout.enableTouch) {
            // the scaled child may move only as far as its overhang on each side
            float maxDx = child.getWidth() * (layout.lastScale - 1.0F) / 2.0F;
            // With width 400 at scale 1.5, dx may range from -100 to 100. At scale 1 both limits
            // are 0, which re-centres the child.
            float maxDy = child.getHeight() * (layout.lastScale - 1.0F) / 2.0F;
            layout.dx = Math.max(-maxDx, Math.min(layout.dx, maxDx));
            layout.dy = Math.max(-maxDy, Math.min(layout.dy, maxDy));
            child.setScaleX(layout.lastScale);
            child.setScaleY(layout.lastScale);
            child.setTranslationX(layout.dx);
            child.setTranslationY(layout.dy);
        }
        return true;
    }
}
