/*
 * Adapter for the horizontal filter strip, showing each effect's icon and name and marking one
 * selected row. A tap stores the row's position, passes the item's effect to the activity through
 * the listener, asks the activity to rebuild its filter chain, and redraws every row. bindData
 * then shows the selection marker only on the stored position. The listener must be a
 * MainFilterSelectListener, because the click handler casts it to one.
 */
package com.hd.cartoonphotoeffect.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hd.cartoonphotoeffect.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.FilterItem;
import unnamed.MainFilterSelectListener;

public class FilterChildAdapter extends BaseRecyclerAdapter<FilterItem> {
    public OnFilterSelectListener listener;
    /**
     * Starts at 0 so the first row is marked before any tap, matching the activity's applying item
     * 0 once the photo loads.
     */
    public int selectedPosition = 0;


    @Override
    public int getItemLayoutId() {
        return R.layout.item_filter_child;
    }

    public FilterChildAdapter(Context context, List<FilterItem> data, OnFilterSelectListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public BaseRecyclerAdapter<FilterItem>.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerAdapter<FilterItem>.BaseViewHolder {

        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.layoutSelect)
        public LinearLayout layoutSelect;
        @BindView(R.id.tvFilterName)
        public TextView tvFilterName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the redraw so that every row, when rebound, compares its own
                    // position against this value.
                    selectedPosition = getAdapterPosition();
                    FilterItem item = getItem(getAdapterPosition());
                    ((MainFilterSelectListener) listener).activity.selectedFilter = item.effect;
                    ((MainFilterSelectListener) listener).activity.refreshFilter();
                    // A full refresh is needed because both the previously selected row and the
                    // new one change marker visibility.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void bindData(Object item) {
            FilterItem filterItem = (FilterItem) item;
            imageView.setImageResource(filterItem.iconRes);
            tvFilterName.setText(filterItem.name);

            // Example: after a tap on row 3, rows 0 to 2 and 4 onward hide layoutSelect and only
            // row 3 shows it.
            if (selectedPosition == getAdapterPosition()) {
                layoutSelect.setVisibility(View.VISIBLE);
            } else {
                layoutSelect.setVisibility(View.GONE);
            }
        }
    }

    public interface OnFilterSelectListener
    {

    }
}
