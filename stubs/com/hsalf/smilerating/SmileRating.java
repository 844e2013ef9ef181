/*
 * Shows five numbered squares that turn amber when tapped, unlike the library, which draws smiley
 * faces; of the library's rating constants, only GOOD is defined here.
 */
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the smiley rating library: a row of five tappable squares, 1 to 5, that report 0 (terrible) to 4 (great). */
public class SmileRating extends LinearLayout {
    public static final int GOOD = 3;
    private OnSmileySelectionListener listener;
    private int selected = -1;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < 5; k++) {
            int smiley = k;
            TextView face = new TextView(context);
            face.setText(String.valueOf(k + 1));
            face.setGravity(Gravity.CENTER);
            face.setTextColor(0xFF212121);
            // grey square, amber once chosen
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFFFFC107));
            states.addState(new int[0], new ColorDrawable(0xFFBDBDBD));
            face.setBackground(states);
            face.setOnClickListener(v -> select(smiley));
            LayoutParams params = new LayoutParams(0, size, 1);
            params.setMargins(size / 8, 0, size / 8, 0);
            addView(face, params);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    /** Marks the tapped face and tells the listener, with reselected true for the face already chosen. */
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
}
