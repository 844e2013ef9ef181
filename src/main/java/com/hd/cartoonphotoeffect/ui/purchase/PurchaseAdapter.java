/*
 * Turns the list of bl items into selectable rows of the two-column purchase grid, each showing a
 * price and a period label read from the item's b JSON. A single selectedPosition, set at
 * construction and moved by row taps, decides which row is drawn selected and which item
 * PurchaseActivity buys.
 */
package com.hd.cartoonphotoeffect.ui.purchase;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.utils.AutoResizeTextView;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.bl;

public class PurchaseAdapter extends BaseRecyclerAdapter<bl> {

    /**
     * Read directly by PurchaseActivity's buy handler as the index for getItem, so it must stay
     * within the current list.
     */
    public int selectedPosition = 0;

    /**
     * Example: four items start at position 2, two items at 0, and one or none at 0.
     */
    public PurchaseAdapter(Context context, List<bl> mList) {
        super(context, mList);

        // with two or more items the second to last one is preselected
        selectedPosition = getItemCount() > 1 ? getItemCount() - 2 : 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_purchase;
    }

    @Override
    public BaseRecyclerAdapter<bl>.BaseViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }


    public class MyViewHolder extends BaseRecyclerAdapter<bl>.BaseViewHolder {

        @BindView(R.id.tvPrice)
        public AutoResizeTextView tvPrice;

        @BindView(R.id.tvTime)
        public TextView tvTime;

        @BindView(R.id.llItemPurchase)
        public LinearLayout llItemPurchase;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bindData marks a row selected only when its getAdapterPosition() equals selectedPosition, so
                    // only one row shows as selected.
                    selectedPosition = getAdapterPosition();
                    // Redraws every row so the row that was selected before loses its selected
                    // state.
                    PurchaseAdapter.this.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void bindData(Object data) {
            bl product = (bl) data;
            // optString gives an empty string when the key is missing, so such an item shows a
            // blank price.
            tvPrice.setText(product.b.optString("price"));
            String periodText;
            // Only these four period codes get a label; any other value, including a missing one,
            // leaves tvTime empty.
            switch (product.b.optString("subscriptionPeriod")) {
                case "P1M":
                    periodText = PurchaseAdapter.this.context.getResources().getString(R.string.monthly);
                    break;
                case "P3M":
                    periodText = PurchaseAdapter.this.context.getResources().getString(R.string.month3);
                    break;
                case "P6M":
                    periodText = PurchaseAdapter.this.context.getResources().getString(R.string.month6);
                    break;
                case "P1Y":
                    periodText = PurchaseAdapter.this.context.getResources().getString(R.string.yearly);
                    break;
                default:
                    periodText = "";
                    break;
            }
            tvTime.setText(periodText);
            llItemPurchase.setSelected(getAdapterPosition() == selectedPosition);
        }
    }
}
