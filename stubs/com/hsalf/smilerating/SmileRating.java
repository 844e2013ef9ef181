package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for the smiley rating library: a row of five tappable faces, 0 (terrible) to 4 (great). */
public class SmileRating extends LinearLayout {
    private OnSmileySelectionListener listener;
    private int selected = -1;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < 5; k++) {
            int smiley = k;
            Face face = new Face(context, smiley);
            face.setOnClickListener(v -> select(smiley));
            addView(face, new LayoutParams(size, size, 1));
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    /** Colours the tapped face and tells the listener, with reselected true for the face already chosen. */
    private void select(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        for (int k = 0; k < getChildCount(); k++)
            getChildAt(k).setSelected(k == smiley);
        if (listener != null)
            listener.onSmileySelected(smiley, reselected);
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    /** One face: its mouth bends from a frown (0) to a smile (4); the chosen face is yellow. */
    private static final class Face extends View {
        private final int smiley;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mouth = new Path();

        Face(Context context, int smiley) {
            super(context);
            this.smiley = smiley;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isSelected() ? 0xFFFFC107 : 0xFFE0E0E0);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFF424242);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.1f);
            mouth.reset();
            mouth.moveTo(cx - r * 0.45f, cy + r * 0.35f);
            mouth.quadTo(cx, cy + r * 0.35f + (smiley - 2) * r * 0.2f, cx + r * 0.45f, cy + r * 0.35f);
            canvas.drawPath(mouth, paint);
        }
    }
}
