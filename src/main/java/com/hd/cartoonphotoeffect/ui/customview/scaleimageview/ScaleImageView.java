/*
 * Measures an image view so it keeps its drawable's aspect ratio inside the sizes the parent
 * offers. The chosen size is stored in public fields, and getScaleSize hands them out as a width,
 * height pair. When there is no drawable, or it reports a zero intrinsic side, the stock
 * measurement is used instead. Drawing errors are logged rather than thrown.
 */
package com.hd.cartoonphotoeffect.ui.customview.scaleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.LogUtils;

public class ScaleImageView extends AppCompatImageView
{

    /**
     * The last size picked by onMeasure's aspect-ratio path. These keep their old values (0 at
     * first) whenever the fallback path runs.
     */
    public int measuredHeight = 0;
    public int measuredWidth  = 0;

    public ScaleImageView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public int[] getScaleSize()
    {
        return new int[] {this.measuredWidth, this.measuredHeight};
    }

    @Override
    public void onDraw(Canvas paramCanvas)
    {
        try
        {
            super.onDraw(paramCanvas);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onMeasure(int paramInt1, int paramInt2)
    {
        Drawable localDrawable = getDrawable();
        if ((localDrawable == null) || (localDrawable.getIntrinsicHeight() == 0) || (localDrawable.getIntrinsicWidth() == 0))
        {
            super.onMeasure(paramInt1, paramInt2);
            return;
        }
        // Fit the drawable's aspect ratio into the available space
        if (localDrawable.getIntrinsicWidth() < localDrawable.getIntrinsicHeight())
        {
            // Portrait: the height fills the spec, the width follows the ratio, and then the width
            // is clamped. For a 300x600 drawable in a 400x1000 space, height 1000 gives width 500;
            // that exceeds 400, so the width becomes 400 and the height 800.
            this.measuredHeight = MeasureSpec.getSize(paramInt2);
            this.measuredWidth = (this.measuredHeight * localDrawable.getIntrinsicWidth() / localDrawable.getIntrinsicHeight());
            if (this.measuredWidth > MeasureSpec.getSize(paramInt1))
            {
                this.measuredWidth = MeasureSpec.getSize(paramInt1);
                this.measuredHeight = (this.measuredWidth * localDrawable.getIntrinsicHeight() / localDrawable.getIntrinsicWidth());
            }
        }
        else
        {
            // Landscape or square: the width fills the spec and the height follows the ratio. For
            // example, a 400x200 drawable at width 1000 gets height 500.
            this.measuredWidth = MeasureSpec.getSize(paramInt1);
            this.measuredHeight = (this.measuredWidth * localDrawable.getIntrinsicHeight() / localDrawable.getIntrinsicWidth());
        }
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }
}
