package com.hd.cartoonphotoeffect.ui.customview.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that shows no item until the user picks one, and reports every pick, the current item
 * included; the selection the adapter starts with is not reported.
 */
public class NoDefaultSpinner extends AppCompatSpinner {
    public AdapterView.OnItemSelectedListener listener;
    public boolean picked;

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        picked = false;
        super.setAdapter(adapter);
    }

    /**
     * The drop-down calls this for each pick.
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        picked = true;
        if (listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the selected item's view keeps its size but stays hidden until a pick
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(picked ? VISIBLE : INVISIBLE);
        }
    }
}
