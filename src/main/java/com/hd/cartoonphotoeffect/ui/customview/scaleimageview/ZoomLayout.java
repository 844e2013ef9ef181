/*
 * Routes the layout's touches to a ZoomTouchListener paired with a ScaleGestureDetector, and keeps
 * pinch-zoom state in public fields. onScale multiplies the running zoom held in lastScale and
 * clamps it to the range 1 to 8. onScaleEnd raises the host ShareActivity's scaled flag, so the
 * next tap that arrives through setTouch clears that flag instead of toggling the path label. The
 * offsets, previous offsets, pivots, touch mode and enable flag are only stored here, exposed
 * through accessors or public access.
 */
package com.hd.cartoonphotoeffect.ui.customview.scaleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.hd.cartoonphotoeffect.ui.share.ShareActivity;

import unnamed.OnZoomListener;
import unnamed.ZoomTouchListener;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener
{
    public  float                dx            = 0.0F;
    public  float                dy            = 0.0F;
    public  boolean              enableTouch   = true;
    public  float                prevScale     = 0.0F;
    public  TouchMode            touchMode     = TouchMode.NONE;
    public  float                prevDx        = 0.0F;
    public  float                prevDy        = 0.0F;
    /**
     * Cumulative zoom. It starts at 1, and onScale keeps it between 1 and 8, but setLastScale
     * writes any value without a check.
     */
    public  float                lastScale     = 1.0F;
    public  float                pivotX        = 0.0F;
    public  float                pivotY        = 0.0F;
    /**
     * Expected to be a ShareActivity.ZoomCallback, because onScaleEnd and setTouch cast it to
     * reach the activity.
     */
    public  OnZoomListener       listener;

    public ZoomLayout(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);

        // The layout itself is the detector's callback target. The detector is passed to the touch
        // listener installed on this view.
        ScaleGestureDetector localScaleGestureDetector = new ScaleGestureDetector(paramContext, this);
        setOnTouchListener(new ZoomTouchListener(this, localScaleGestureDetector));
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector)
    {
        float scaleFactor = scaleGestureDetector.getScaleFactor();

        Log.i("ZoomLayout", "onScale" + scaleFactor);
        // A change in scale direction only resets the previous factor
        if (this.prevScale != 0.0F && Math.signum(scaleFactor) != Math.signum(this.prevScale))
        {
            this.prevScale = 0.0F;
        } else
        {
            // For example, lastScale 2 with factor 1.5 gives 3. lastScale 6 with factor 2 gives
            // 12, which is clamped to 8. lastScale 1.5 with factor 0.5 gives 0.75, which is raised
            // to 1.
            lastScale = Math.max(1.0F, Math.min(lastScale * scaleFactor, 8.0F));
            prevScale = scaleFactor;
        }
        // Returning true tells the detector the event was consumed, so the next factor is measured
        // relative to this one.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector)
    {
        Log.i("ZoomLayout", "onScaleEnd");
        // The listener must be a ShareActivity.ZoomCallback, or this cast throws. Setting scaled
        // makes the next tap in setTouch be taken as the end of the pinch.
        if (this.listener != null) {
            ((ShareActivity.ZoomCallback) this.listener).activity.scaled = true;
        }
    }

    public void setTouch(int paramInt)
    {
        // With no listener, no tap is handled at all; only code 2 does anything, and any other
        // code is ignored.
        if (this.listener == null)
        {
            return;
        }
        // A tap toggles the path label, unless it ends a pinch gesture
        if (paramInt == 2)
        {
            ShareActivity.ZoomCallback callback = (ShareActivity.ZoomCallback) this.listener;
            ShareActivity activity = callback.activity;
            if (!activity.scaled)
            {
                if (activity.tvPath.getVisibility() == View.VISIBLE)
                {
                    activity.tvPath.setVisibility(View.GONE);
                } else
                {
                    activity.tvPath.setVisibility(View.VISIBLE);
                }
            } else
            {
                activity.scaled = false;
            }
        }
    }

    public View getChildView()
    {
        // Returns the first child, or null when the layout has none.
        return getChildAt(0);
    }

    public float getDx()
    {
        return this.dx;
    }

    public float getDy()
    {
        return this.dy;
    }

    public float getPrevDx()
    {
        return this.prevDx;
    }

    public float getPrevDy()
    {
        return this.prevDy;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector)
    {
        Log.i("ZoomLayout", "onScaleBegin");
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    public void setDx(float paramFloat)
    {
        this.dx = paramFloat;
    }

    public void setDy(float paramFloat)
    {
        this.dy = paramFloat;
    }

    public void setEnableTouch(boolean paramBoolean)
    {
        this.enableTouch = paramBoolean;
    }

    public void setLastScale(float paramFloat)
    {
        this.lastScale = paramFloat;
    }

    public void setListener(OnZoomListener listener)
    {
        this.listener = listener;
    }

    public enum TouchMode
    {
        NONE,
        DRAG,
        ZOOM;

        private TouchMode() {}
    }
}
