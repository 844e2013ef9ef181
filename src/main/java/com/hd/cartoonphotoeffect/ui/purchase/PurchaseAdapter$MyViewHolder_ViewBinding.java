/*
 * Looks up a purchase row's price, period and container views in the given row view and stores
 * them in the holder's fields, throwing if any id is missing; unbind clears them.
 */
package com.hd.cartoonphotoeffect.ui.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.utils.AutoResizeTextView;

import butterknife.internal.Utils;

public class PurchaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PurchaseAdapter.MyViewHolder target;

    public PurchaseAdapter$MyViewHolder_ViewBinding(PurchaseAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // The price view is cast to AutoResizeTextView, so the row layout must use that class for
        // tvPrice.
        myViewHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tvPrice'", AutoResizeTextView.class);
        myViewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        myViewHolder.llItemPurchase = Utils.findRequiredViewAsType(view, R.id.llItemPurchase, "field 'llItemPurchase'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // unbind works once: it nulls target first, so a second call reaches the
        // IllegalStateException.
        PurchaseAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.tvPrice = null;
            myViewHolder.tvTime = null;
            myViewHolder.llItemPurchase = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
