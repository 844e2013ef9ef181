/*
 * Looks up the purchase screen's grid and two labels in the given root view and stores them in the
 * activity's fields. Taps on the buy label and the close icon are sent to onViewClicked, and
 * unbind undoes all of it once.
 */
package com.hd.cartoonphotoeffect.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseActivity_ViewBinding implements Unbinder {
    public PurchaseActivity target;
    public View tvBuyView;
    public View ivCloseView;

    public PurchaseActivity_ViewBinding(PurchaseActivity purchaseActivity, View view) {
        this.target = purchaseActivity;
        purchaseActivity.rclItemPurchase = Utils.findRequiredViewAsType(view, R.id.rclItemPurchase, "field 'rclItemPurchase'", RecyclerView.class);
        // findRequiredView throws if the id is absent from the layout, and the description string
        // goes into that error message.
        View buyView = Utils.findRequiredView(view, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        purchaseActivity.tvBuy = Utils.castView(buyView, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        this.tvBuyView = buyView;
        // DebouncingOnClickListener drops taps arriving right after one already handled, so a
        // quick double tap runs the buy handler once.
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseActivity.onViewClicked(view);
            }
        });
        purchaseActivity.inforSub = Utils.findRequiredViewAsType(view, R.id.inforSub, "field 'inforSub'", TextView.class);
        View closeView = Utils.findRequiredView(view, R.id.ivClose, "method 'onViewClicked'");
        this.ivCloseView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseActivity purchaseActivity = this.target;
        if (purchaseActivity != null) {
            this.target = null;
            purchaseActivity.rclItemPurchase = null;
            purchaseActivity.tvBuy = null;
            purchaseActivity.inforSub = null;
            // Removing the listeners stops both views from keeping the activity reachable after
            // unbind.
            this.tvBuyView.setOnClickListener(null);
            this.tvBuyView = null;
            this.ivCloseView.setOnClickListener(null);
            this.ivCloseView = null;
            return;
        }
        // A second unbind finds target already null and ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
